/*
 * Checks how schema version 1 data reaches version 2. Before each test, a version-1 store file is
 * written in the app's files folder. Opening through ArahApp is expected to run the app's
 * migration, while opening with only schemaVersion(2) must fail. A third test throws inside a
 * transaction and checks that neither memory nor the file keeps its writes.
 */
package com.pelnoza.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelnoza.pos.db.Favorite;
import com.pelnoza.pos.db.Product;
import com.pelnoza.pos.db.SalesPayment;
import com.pelnoza.pos.db.SalesType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmMigrationTest {
    // a store file of schema version 1: the classes less the fields that Version2Migration adds
    private static final String VERSION_1 = "{'version':1,'classes':{"
            + "'Category':{'fields':{'id':'int','nama':'String'},'objects':[{'id':1,'nama':'Minuman'}]},"
            + "'Product':{'fields':{'id':'int','nama':'String','harga':'float','category':'link:Category'},"
            + "'objects':[{'id':11,'nama':'Kopi','harga':20000,'category':0}]},"
            + "'SalesType':{'fields':{'id':'int','nama':'String'},'objects':[{'id':1,'nama':'Dine In'}]},"
            + "'PaymentMethod':{'fields':{'id':'int','nama':'String','tipe':'String'},'objects':[]},"
            + "'Customer':{'fields':{'id':'int','nama':'String'},'objects':[]},"
            + "'Shift':{'fields':{'id':'int'},'objects':[{'id':1}]},"
            + "'Loyalty':{'fields':{'id':'int'},'objects':[]}}}";

    @Before
    public void writeVersion1File() throws Exception {
        File file = new File(ArahApp.getInstance().getFilesDir(), "default.realm");
        // Swapping the single quotes for double ones turns the literal into JSON. A link such as
        // 'category':0 is an index into the linked class's objects.
        Files.write(file.toPath(), VERSION_1.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void version1FileMigratesAndKeepsItsData() {
        Realm realm = ArahApp.getInstance().getRealm();
        Product product = realm.where(Product.class).findFirst();
        assertEquals("Kopi", product.getNama());
        assertEquals("Minuman", product.getCategory().getNama());
        // The version-1 SalesType has no def, so finding one with def false shows the migration
        // added the field.
        SalesType salesType = realm.where(SalesType.class).equalTo("def", false).findFirst();
        // The version-1 file has no SalesPayment class. Creating one in a transaction commits it
        // to the file.
        realm.executeTransaction(r -> r.createObject(SalesPayment.class));

        // A second instance with no migration opens, so the file now holds version 2, and it sees
        // the committed SalesPayment.
        Realm reopened = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(2).build());
        assertEquals(1, reopened.where(SalesPayment.class).findAll().size());
        assertEquals(salesType.getNama(), reopened.where(SalesType.class).findFirst().getNama());
        assertEquals(1, reopened.where(Product.class).equalTo("category.id", 1).findAll().size());
    }

    @Test
    public void version1FileWithoutMigrationIsRefused() {
        try {
            Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(2).build());
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("Migration is required"));
        }
        try {
            // An empty migration gets past the version check, but the file still lacks fields that
            // version 2 needs, and the error must name Product.simbol.
            Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(2).migration((realm, from, to) -> { }).build());
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Product.simbol"));
        }
    }

    @Test
    public void failedTransactionLeavesNothing() {
        Realm realm = ArahApp.getInstance().getRealm();
        Product product = realm.where(Product.class).findFirst();
        try {
            realm.executeTransaction(r -> {
                r.createObject(Favorite.class).setProduct(product);
                r.where(Product.class).findAll().deleteAllFromRealm();
                // Throwing cancels the transaction after it has both added a Favorite and deleted
                // every Product.
                throw new IllegalStateException("listener failed");
            });
            fail();
        } catch (IllegalStateException expected) {
        }
        assertNull(realm.where(Favorite.class).findFirst());
        assertEquals(product, realm.where(Product.class).findFirst());
        // A fresh instance reads only the file, which the cancelled transaction never wrote.
        assertNull(Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(2).build()).where(Favorite.class).findFirst());
    }
}
