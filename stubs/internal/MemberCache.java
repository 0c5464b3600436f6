/*
 * Stand-in for the obfuscation tool's member cache under the name LocationResult uses: the same
 * cache as o.ReflectionCache.
 */
package internal;

import o.ReflectionCache;

public final class MemberCache {

    private MemberCache() {
    }

    public static Object lookup(int key) {
        return ReflectionCache.getCached(key);
    }

    public static Object resolve(int index, char key, int length, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        return ReflectionCache.findMember(index, key, length, id, isStatic, name, parameterTypes);
    }
}
