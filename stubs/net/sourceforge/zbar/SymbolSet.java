/*
 * Stand-in for net.sourceforge.zbar.SymbolSet (ZBar's native result set): the symbols of one scan.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SymbolSet implements Iterable<Symbol> {
    private final List<Symbol> symbols = new ArrayList<>();

    public static void init() {
    }

    void add(Symbol symbol) {
        symbols.add(symbol);
    }

    /**
     * Package-private here, unlike ZBar's SymbolSet, whose size() is public.
     */
    int size() {
        return symbols.size();
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
