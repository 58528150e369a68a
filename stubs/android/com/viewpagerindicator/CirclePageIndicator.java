/*
 * Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator), which no
 * registry serves: a View that draws one dot per page of the androidx ViewPager it is given,
 * the current page's dot filled and the others hollow (outlined). It follows the pager's page changes and
 * adapter updates, and passes the pager's page events on to the listener set on it.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            watchAdapter(oldAdapter, newAdapter);
            currentPage = viewPager.getCurrentItem();
            requestLayout();
            invalidate();
        }
    };
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private float radius;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes go only to View here, so the radius, colours and stroke stay at these fixed
     * defaults, unlike the library, which reads them from the attributes and its theme style.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.LTGRAY);
        strokePaint.setStrokeWidth(Math.max(1, density));
    }

    /** Follows this pager: one dot per page of its adapter, the current item's dot filled. */
    public void setViewPager(ViewPager pager) {
        if (viewPager == pager) return;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            watchAdapter(viewPager.getAdapter(), null);
        }
        viewPager = pager;
        // A pager without an adapter is accepted here and simply shows no dots, whereas the
        // library's setViewPager throws IllegalStateException.
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            pager.addOnAdapterChangeListener(adapterChangeListener);
            watchAdapter(null, pager.getAdapter());
            currentPage = pager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    /** Dot radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    /** Receives the pager's page events, passed on after the indicator has updated itself. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void watchAdapter(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(adapterObserver);
        if (newAdapter != null) newAdapter.registerDataSetObserver(adapterObserver);
    }

    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) return 0;
        return viewPager.getAdapter().getCount();
    }

    /** Centre-to-centre distance between two dots. */
    private float spacing() {
        return radius * 4;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling is only passed on here, so the filled dot jumps on selection instead of
        // following the drag as it does in the library when snap is off.
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    /**
     * This stub has no touch handling, so tapping the dots never changes the page as it can in the
     * library.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        float stroke = strokePaint.getStrokeWidth();
        int dotsWidth = count == 0 ? 0 : (int) Math.ceil(2 * radius + (count - 1) * spacing() + stroke);
        int width = getPaddingLeft() + getPaddingRight() + dotsWidth;
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius + stroke);
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) return;
        int selected = Math.min(Math.max(currentPage, 0), count - 1);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dotsWidth = (count - 1) * spacing();
        float startX = getPaddingLeft() + (contentWidth - dotsWidth) / 2;
        float centerY = getPaddingTop() + contentHeight / 2;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * spacing();
            if (i == selected) {
                canvas.drawCircle(cx, centerY, radius, fillPaint);
            }
            canvas.drawCircle(cx, centerY, radius, strokePaint);
        }
    }
}
