// Stand-in for q.rorbin BadgeView's QBadgeView: a red number/text/dot label drawn over the bound target's corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View {

    private View mTarget;
    private String mText;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private final float mDensity;
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Lives in the target's overlay, so the target keeps its place and id in the layout. */
    private final Drawable mBadge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (getVisibility() == VISIBLE && mText != null) {
                drawBadge(canvas, getBounds());
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mDensity = getResources().getDisplayMetrics().density;
        mBackground.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public QBadgeView bindTarget(View target) {
        mTarget = target;
        target.getOverlay().add(mBadge);
        mBadge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                mBadge.setBounds(0, 0, r - l, b - t);
            }
        });
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        refresh();
        return this;
    }

    /**
     * Any gravity is accepted here and handed on to Gravity.apply. The library's QBadgeView throws
     * IllegalStateException for a gravity outside its fixed set of corner, edge-centre and centre
     * positions.
     */
    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        refresh();
        return this;
    }

    /** Above 0 shows the number, 0 hides the badge, below 0 shows a dot. */
    public QBadgeView setBadgeNumber(int number) {
        mText = number > 0 ? String.valueOf(number) : number < 0 ? "" : null;
        refresh();
        return this;
    }

    public QBadgeView setBadgeText(String text) {
        mText = text;
        refresh();
        return this;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        refresh();
    }

    private void refresh() {
        if (mTarget != null) {
            mTarget.invalidate();
        }
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        float height = mText.isEmpty() ? 8 * mDensity : 16 * mDensity;
        float width = Math.max(height, mTextPaint.measureText(mText) + 8 * mDensity);
        Rect out = new Rect();
        Gravity.apply(mGravity, (int) width, (int) height, bounds, (int) mOffsetX, (int) mOffsetY, out);
        canvas.drawRoundRect(new RectF(out), height / 2, height / 2, mBackground);
        if (!mText.isEmpty()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(mText, out.exactCenterX(), out.exactCenterY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
