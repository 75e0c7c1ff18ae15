// Stand-in for jPalio's class info: the class a Palio value has.
package pl.com.torn.jpalio.lang.classes;

public class PalioClassInfo {
    private final Class<?> javaClass;

    PalioClassInfo(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public String toString() {
        return javaClass.getSimpleName();
    }
}
