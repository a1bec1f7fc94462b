/*
 * Stand-in for the CurrencyEditText widget (not served by any registry): an EditText that groups
 * the typed digits in thousands with the separator, and reads the number back.
 */
package me.abhinay.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Rewrites the text after each edit: it keeps only the digits (dropping a trailing ",00" when
 * decimals is on), strips leading zeros and groups them in threes from the right. "12345" becomes
 * "Rp 12,345,00" with the defaults. The formatting flag stops that rewrite from setting off the
 * watcher again, and getCleanDoubleValue parses the same digits.
 */
public class CurrencyEditText extends AppCompatEditText {
    private static final String SYMBOL = "Rp";
    private boolean delimiter = true;
    private boolean spacing = true;
    private boolean decimals = true;
    private String separator = ",";
    private boolean formatting;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String formatted = format(digits(s.toString()));
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    // A currency symbol before the number
    public void setDelimiter(boolean delimiter) {
        this.delimiter = delimiter;
    }

    // A space between the symbol and the number
    public void setSpacing(boolean spacing) {
        this.spacing = spacing;
    }

    // ",00" after the number
    public void setDecimals(boolean decimals) {
        this.decimals = decimals;
    }

    // Between groups of three digits
    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public double getCleanDoubleValue() {
        String digits = digits(getText().toString());
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    private String digits(String text) {
        if (decimals && text.endsWith(",00")) text = text.substring(0, text.length() - 3);
        return text.replaceAll("[^0-9]", "").replaceFirst("^0+(?=.)", "");
    }

    private String format(String digits) {
        if (digits.isEmpty()) return "";
        StringBuilder grouped = new StringBuilder(digits);
        for (int i = digits.length() - 3; i > 0; i -= 3) {
            grouped.insert(i, separator);
        }
        String prefix = delimiter ? SYMBOL + (spacing ? " " : "") : "";
        return prefix + grouped + (decimals ? ",00" : "");
    }
}
