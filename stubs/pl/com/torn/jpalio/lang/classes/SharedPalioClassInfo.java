// Stand-in for jPalio's shared class infos of the built-in classes.
package pl.com.torn.jpalio.lang.classes;

public class SharedPalioClassInfo {
    private static final PalioClassInfo CLASS_STRING = new PalioClassInfo();
    private static final PalioClassInfo CLASS_LONG = new PalioClassInfo();
    private static final PalioClassInfo CLASS_BIG_DECIMAL = new PalioClassInfo();
    private static final PalioClassInfo CLASS_OBJECT = new PalioClassInfo();

    public static PalioClassInfo getClassString() {
        return CLASS_STRING;
    }

    public static PalioClassInfo getClassLong() {
        return CLASS_LONG;
    }

    public static PalioClassInfo getClassBigDecimal() {
        return CLASS_BIG_DECIMAL;
    }

    public static PalioClassInfo getClassObject() {
        return CLASS_OBJECT;
    }
}
