/*
 * Pairs a name string with an image string as a value type: two instances are equal only when both
 * strings are equal.
 */
package unnamed;

public final class Actor {
    public final String name;
    public final String image;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Actor)) {
            return false;
        }
        Actor otherActor = (Actor) other;
        return this.name.equals(otherActor.name) && this.image.equals(otherActor.image);
    }

    public final int hashCode() {
        // Example: a name hash of 10 and an image hash of 5 give 10*31+5 = 315. A null field
        // throws NullPointerException here and in equals.
        return this.image.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "Actor(name=" + this.name + ", image=" + this.image + ")";
    }

    public Actor(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
