/*
 * Reads the groups from the Matcher's current state after a successful find. Calling find on the
 * same matcher again changes what every RegexMatch built on it returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The result of a regex match on an input: the matched groups' values, "" for a group that did
 * not take part.
 */
public final class RegexMatch {

    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** The first match at or after from, or null. */
    public static RegexMatch find(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatch(matcher, input) : null;
    }

    public final List<String> getGroups() {
        List<String> groups = new ArrayList<>();
        // The loop runs up to groupCount inclusive, so group 0, the whole match, comes first:
        // (a)(b)? matched against "a" gives ["a", "a", ""].
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            groups.add(group == null ? "" : group);
        }
        return groups;
    }
}
