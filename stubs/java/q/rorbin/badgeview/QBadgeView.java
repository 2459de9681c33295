// Stand-in for QBadgeView (library not served here): a red round badge with a short text, drawn in
// the target view's overlay at its top right corner. One badge per target: binding a new one
// removes the old. An empty text draws nothing.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

public class QBadgeView implements Badge {

    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final Context context;
    private final BadgeDrawable drawable;
    private View target;
    private String badgeText = "";

    private final View.OnLayoutChangeListener onTargetLayout = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            drawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        this.context = context;
        this.drawable = new BadgeDrawable();
    }

    /**
     * The badge is drawn in the target's overlay here, whereas the library's QBadgeView wraps the
     * target in a container inside its parent layout.
     */
    public Badge bindTarget(View target) {
        QBadgeView old = BOUND.put(target, this);
        if (old != null && old != this) {
            old.hide(false);
        }
        this.target = target;
        drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener(onTargetLayout);
        target.getOverlay().add(drawable);
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText == null ? "" : badgeText;
        drawable.invalidateSelf();
        return this;
    }

    /**
     * The animate flag is ignored here and the badge goes at once, whereas the library's
     * QBadgeView plays a hiding animation when it is true.
     */
    public void hide(boolean animate) {
        if (target != null) {
            target.getOverlay().remove(drawable);
            target.removeOnLayoutChangeListener(onTargetLayout);
            if (BOUND.get(target) == this) {
                BOUND.remove(target);
            }
            target = null;
        }
    }

    private class BadgeDrawable extends Drawable {
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable() {
            backgroundPaint.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (badgeText.isEmpty()) {
                return;
            }
            float radius = textPaint.getTextSize() * 0.8f;
            float halfWidth = Math.max(radius, textPaint.measureText(badgeText) / 2 + radius / 2);
            float centerX = getBounds().right - halfWidth;
            float centerY = getBounds().top + radius;
            canvas.drawRoundRect(new RectF(centerX - halfWidth, centerY - radius, centerX + halfWidth, centerY + radius),
                    radius, radius, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(badgeText, centerX, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
