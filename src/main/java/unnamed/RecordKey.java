/*
 * Holds two ints and four nullable strings, all final and set only in the constructor, and defines
 * equality and hashing over all six so that equal instances give equal hashes.
 */
package unnamed;

import android.text.TextUtils;

public final class RecordKey {
   public final int group;
   public final String iconName;
   public final int position;
   public final String route;
   public final String subtitle;
   public final String title;

   public RecordKey(int group, int position, String title, String subtitle, String iconName, String route) {
      this.group = group;
      this.position = position;
      this.title = title;
      this.subtitle = subtitle;
      this.iconName = iconName;
      this.route = route;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            if (RecordKey.class == otherClass) {
               RecordKey key = (RecordKey)other;
               // TextUtils.equals counts two nulls as equal and a null against a non-null as
               // different, which matches the 0 hash that hashCode uses for a null string.
               if (this.group == key.group && this.position == key.position && TextUtils.equals(this.title, key.title) && TextUtils.equals(this.subtitle, key.subtitle) && TextUtils.equals(this.iconName, key.iconName) && TextUtils.equals(this.route, key.route)) {
                  result = true;
                  return result;
               }
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A chain of multiply-by-31 steps; for group 1, position 2 and all strings null the result
      // goes 33, 1023, 31713, 983103, 30476193. Larger values wrap around silently in int
      // arithmetic.
      int result = (this.group * 31 + this.position) * 31;
      result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
      result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
      result = (result + (this.iconName != null ? this.iconName.hashCode() : 0)) * 31;
      return result + (this.route != null ? this.route.hashCode() : 0);
   }
}
