// Stand-in for QBadgeView's Badge (library not served here).
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeText(String badgeText);
}
