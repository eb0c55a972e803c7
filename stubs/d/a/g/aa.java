/*
 * Stand-in for requery's io.requery.query.LogicalCondition under its obfuscated name
 * `d.a.g.aa` (what d.a.e.p's g/i/j give): holds requery's condition, with a(other) = and.
 */
package d.a.g;

import io.requery.query.Condition;
import io.requery.query.LogicalCondition;

@SuppressWarnings({"unchecked", "rawtypes"})
public class aa {

    private final LogicalCondition condition;

    public aa(LogicalCondition<?, ?> condition) {
        this.condition = condition;
    }

    Condition<?, ?> real() {
        return condition;
    }

    /** and(other) */
    public aa a(aa other) {
        return new aa((LogicalCondition<?, ?>) condition.and(other.condition));
    }
}
