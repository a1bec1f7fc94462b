/*
 * Upgrades the Realm schema when the stored database is at version 1. It adds new fields to Shift,
 * Product, Customer, Loyalty and SalesType, and creates CetakPrinter and SalesPayment with links
 * to existing classes. Any other old version passes through unchanged.
 */
package com.pelnoza.pos.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Version2Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Migrate from version 1
        if (oldVersion == 1) {
            schema.get("Shift").addField("seq", int.class);
            schema.get("Product").addField("simbol", int.class);
            schema.get("Customer").addField("tglAktivasi", String.class)
                    .addField("tglExpired", String.class);
            schema.get("Loyalty").addField("persen", boolean.class);

            // These class schemas are fetched before create because addRealmObjectField needs the
            // target class's schema object to build each link.
            RealmObjectSchema productSchema = schema.get("Product");
            RealmObjectSchema categorySchema = schema.get("Category");

            schema.create("CetakPrinter")
                    .addField("id", int.class)
                    .addRealmObjectField("category", categorySchema)
                    .addRealmObjectField("product", productSchema);

            schema.get("SalesType")
                    .addField("def", boolean.class);

            RealmObjectSchema salesTypeSchema = schema.get("SalesType");
            RealmObjectSchema paymentMethodSchema = schema.get("PaymentMethod");

            // SalesPayment gets only its two links and no id field, unlike CetakPrinter.
            schema.create("SalesPayment")
                    .addRealmObjectField("salesType", salesTypeSchema)
                    .addRealmObjectField("paymentMethod", paymentMethodSchema);
        }
    }
}
