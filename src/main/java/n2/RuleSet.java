package n2;

import java.util.ArrayList;
import java.util.List;

/** The rules that a model is applied with, each a file to fetch. */
public final class RuleSet {
    public final List<RuleItem> items = new ArrayList<>();

    /** One rule: stored as "<prefix>_<name>_rule", fetched from [url] when not stored yet. */
    public static final class RuleItem {
        public final String prefix;
        public final String name;
        public final String url;

        public RuleItem(String prefix, String name, String url) {
            this.prefix = prefix;
            this.name = name;
            this.url = url;
        }
    }
}
