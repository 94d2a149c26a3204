// Stand-in for LitePal (not served here): the base of an entity class, whose instance is one row.
package org.litepal;

public class LitePalSupport {
    /** Inserts this row. */
    public boolean save() {
        return LitePal.table(getClass()).insert(getClass().getSimpleName(), null, LitePal.values(this)) != -1;
    }

    /** Writes this row's fields into every row that conditions (a where clause, then its values) match. */
    public int updateAll(String... conditions) {
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return LitePal.table(getClass()).update(getClass().getSimpleName(), LitePal.values(this), conditions[0], args);
    }
}
