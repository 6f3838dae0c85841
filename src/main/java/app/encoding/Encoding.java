/*
 * Immutable value holding an encoding name, with equality and hashing both based only on that
 * name, so instances work as keys in hash collections.
 */
package app.encoding;

import java.util.Objects;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        super();
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }
        if ( !( obj instanceof Encoding ) ) {
            return false;
        }
        // Comparison is case-sensitive: names differing only in letter case are unequal.
        return name.equals( ( (Encoding) obj ).name );
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "Encoding{" +
                "name=\"" + name + '\"' +
                '}';
    }
}
