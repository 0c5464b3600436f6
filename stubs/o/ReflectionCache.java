/*
 * Stand-in for the member cache of the obfuscation tool that protected the location and Samsung Pay
 * classes. The tool resolves each protected member from encrypted class data that is not part of
 * this project, so no member ever resolves: nothing is cached, and resolving fails.
 */
package o;

public final class ReflectionCache {

    private ReflectionCache() {
    }

    /** The member cached under this key; none is, since none resolves. */
    public static Object getCached(int key) {
        return null;
    }

    public static Object findMember(int index, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        throw new IllegalStateException("Protected member " + id
                + " can't be resolved: the obfuscation tool's encrypted class data is not in this project");
    }
}
