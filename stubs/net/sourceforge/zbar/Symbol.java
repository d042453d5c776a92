/*
 * Stand-in for net.sourceforge.zbar.Symbol (ZBar's native result): the decoded text.
 */
package net.sourceforge.zbar;

public class Symbol {
    private final String data;

    public static void init() {
    }

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
