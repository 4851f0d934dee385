/*
 * List view whose rows slide left to reveal a strip mHolderWidth pixels wide behind them.
 * dispatchTouchEvent watches each gesture and, once it looks fast or horizontal, sets isSlide and
 * routes the events into onTouchEvent. onTouchEvent drags the touched row, clamps it between
 * closed and fully open, and on release snaps it open or shut through a Scroller. computeScroll
 * drives that animation and stores a row that has reached fully open in mCurrentOpenItem. That row
 * is moved the opposite way whenever another row is dragged or animated, so opening one row closes
 * the previous one.
 */
package com.pelvolia.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Scroller;

import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;

public class SwipeListView extends ListView {

    /**
     * Horizontal speed, in pixels per second, above which a move starts a slide regardless of
     * distance.
     */
    private static final int SNAP_VELOCITY = 600;

    /**
     * 屏幕宽度
     * screen width
     */
    private int screenWidth;
    private Scroller mScroller;
    private int downX, downY;
    private int TAN = 2;
    private int mHolderWidth ;
    private RemoveDirection removeDirection;
    private VelocityTracker velocityTracker;

    /**
     * 当前手指触摸的View
     */
    private View mTouchItem;
    private boolean isSliding = false;
    private boolean isSlide;
    /**
     * touch item's slide position
     */
    private int slidePosition;

    private float mLastX;
    private float mLastY;
    private float mTouchSlop;
    private View mCurrentOpenItem;
    private String TAG = SwipeListView.class.getSimpleName();

    public static enum RemoveDirection {
        RIGHT, LEFT;
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeListView(Context context) {
        super(context);
        screenWidth = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        init(context);
    }

    private void init(Context context) {
        screenWidth = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Width of the revealed strip, and the upper clamp for every row's scrollX.
        mHolderWidth = getResources().getDimensionPixelSize(R.dimen.px223);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
        	addVelocityTracker(ev);
        	// While a snap animation is still running the down event is not recorded, so downX,
        	// the touched row and slidePosition keep their previous values.
        	if(!mScroller.isFinished()){
        		return super.dispatchTouchEvent(ev);
        	}
            downX = (int) ev.getX();
            downY = (int) ev.getY();

            // A press outside any row leaves slidePosition at INVALID_POSITION, which makes
            // onTouchEvent fall back to normal list handling.
            slidePosition = pointToPosition(downX, downY);
            if (slidePosition == AdapterView.INVALID_POSITION) {
                return super.dispatchTouchEvent(ev);
            }

            // Child views are indexed from the first visible row, so the adapter position is
            // shifted by getFirstVisiblePosition.
            mTouchItem = getChildAt(slidePosition - getFirstVisiblePosition());
            // Pressing the row that is already open clears mCurrentOpenItem, so during the drag
            // that row is not moved twice, once as the touched row and once as the open row.
            if(mTouchItem == mCurrentOpenItem){
            	mCurrentOpenItem = null;
            }
            break;
        }

        case MotionEvent.ACTION_UP:{
        	recycleVelocityTracker();
        	DebugUtils.dlog(TAG, "dispatchTouchEvent ACTION_UP");
        	// Only a gesture already marked as a slide goes to onTouchEvent to be snapped; other
        	// gestures reach the list normally.
        	if(isSlide) {
        		return onTouchEvent(ev);
        	}
        	break;
        }
        case MotionEvent.ACTION_MOVE: {
        	addVelocityTracker(ev);
        	DebugUtils.dlog(TAG, "Volocity = "+getSwipeVelocity());
        	//快速滑动或水平移动超过阈值时进入侧滑
             if(Math.abs(getSwipeVelocity())>SNAP_VELOCITY || (Math.abs(ev.getX()-downX)>mTouchSlop && Math.abs(ev.getY()-downY)<mTouchSlop)){
            	 // Either test starts a slide: more than 600 px/s sideways, or more than the touch
            	 // slop across while staying under it vertically. For example, with a slop of 16,
            	 // a move of 20 px across and 5 px down qualifies.
            	 isSlide = true;
            	 return onTouchEvent(ev);
             }
             DebugUtils.dlog(TAG, "dispatchTouchEvent ACTION_MOVE");
        }
            break;
        }

        return super.dispatchTouchEvent(ev);
    }
    
    private void addVelocityTracker(MotionEvent event) {  
        if (velocityTracker == null) {  
        	velocityTracker = VelocityTracker.obtain();  
        }  
        velocityTracker.addMovement(event);  
    } 
    private void recycleVelocityTracker() {  
        if (velocityTracker != null) {  
        	velocityTracker.recycle();
            velocityTracker = null;  
        }  
    } 
    
    /**
     * Velocity is computed over a 1000 ms unit, so the result is in pixels per second. The tracker
     * must already exist, which addVelocityTracker ensures before the only call here.
     */
    private int getSwipeVelocity() {  
        final VelocityTracker velocityTracker = this.velocityTracker;   
        velocityTracker.computeCurrentVelocity(1000);  
        return (int) velocityTracker.getXVelocity();
    }   

    /**
     * 移动item
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Any gesture not marked as a slide, or begun outside a row, gets ordinary list handling,
        // and isSlide is reset so a stale flag cannot carry over.
        if (!isSlide||slidePosition == AdapterView.INVALID_POSITION) {
            isSlide = false;
            return super.onTouchEvent(event);
        }
        
        DebugUtils.dlog(TAG, "onTouchEvent sliding");
        requestDisallowInterceptTouchEvent(true);
        addVelocityTracker(event);
        
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
            	// A copy of the event, set to ACTION_CANCEL with the pointer index in the upper
            	// byte, is fed back through this method. It matches neither case and reaches
            	// super.onTouchEvent, which cancels the list's own press or scroll tracking while
            	// the row is dragged.
            	MotionEvent e = MotionEvent.obtain(event);  
            	e.setAction(MotionEvent.ACTION_CANCEL | (event.getActionIndex()<<8));
            	onTouchEvent(e);
            	
            	int dx = x-downX;
            	// downX is moved to the current x, so dx is the change since the previous move,
            	// not since the press.
            	downX = x;
            	if(0!=dx) {
            		// Moving the finger left gives a negative dx and a larger scrollX. The clamp
            		// keeps the row between 0 (closed) and mHolderWidth (open), e.g. width 223,
            		// scrollX 210 and dx -30 give 240, clamped to 223.
            		int scrollX = mTouchItem.getScrollX() - dx;
            		if(scrollX<0) {
            			scrollX=0;
            		} else if(scrollX>mHolderWidth) {
            			scrollX=mHolderWidth;
            		}
            		//滑动当前view
            		DebugUtils.dlog(TAG, "item scroll");
            		mTouchItem.scrollTo(scrollX, 0);
            		
            		//滑动已展示的副View
            		if(mCurrentOpenItem!=null) {
            			// The open row moves the other way, so the same drag that opens this row
            			// closes the previous one.
            			scrollX = mCurrentOpenItem.getScrollX() + dx;
                		if(scrollX<0) {
                			scrollX=0;
                		} else if(scrollX>mHolderWidth) {
                			scrollX=mHolderWidth;
                		}
                		mCurrentOpenItem.scrollTo(scrollX, 0);
            		}
            	}
                // Each sliding move is consumed here, so the list does not scroll vertically
                // during the drag.
                return true;
            }
            case MotionEvent.ACTION_UP: {
            	DebugUtils.dlog(TAG, "onTouchEvent ACTION_UP");
            	int scroller = 0;
            	// The row snaps open only past three quarters of the strip. With width 223 the
            	// threshold is 167.25, so scrollX 170 opens to 223 and scrollX 160 closes to 0.
            	if(mTouchItem.getScrollX()-mHolderWidth*0.75>0) {
            		scroller = mHolderWidth;
            	}
            	smoothScrollTo(scroller, 0);
            	isSlide = false;
            	break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Animates the touched row to scrollX -screenWidth, pushing its content fully off to the
     * right; the duration in ms equals the distance in pixels.
     */
    private void scrollRight() {
        removeDirection = RemoveDirection.RIGHT;
        final int delta = (screenWidth + mTouchItem.getScrollX());
        mScroller.startScroll(mTouchItem.getScrollX(), 0, -delta, 0, Math.abs(delta));
        postInvalidate();
    }

    /**
     * Works like scrollRight but toward scrollX screenWidth, e.g. with screenWidth 1080, starting
     * from 600 moves 480 px in 480 ms.
     */
    private void scrollLeft() {
        removeDirection = RemoveDirection.LEFT;
        final int delta = (screenWidth - mTouchItem.getScrollX());
        mScroller.startScroll(mTouchItem.getScrollX(), 0, delta, 0, Math.abs(delta));
        postInvalidate();
    }

    /**
     * A row pushed past half the screen width in either direction is animated off that way;
     * otherwise it jumps straight back to 0 without animation.
     */
    private void scrollByDistanceX() {
        if (mTouchItem.getScrollX() >= screenWidth / 2) {
            scrollLeft();
        } else if (mTouchItem.getScrollX() <= -screenWidth / 2) {
            scrollRight();
        } else {
            mTouchItem.scrollTo(0, 0);
        }
    }
    
    /**
     * The duration is three milliseconds per pixel, e.g. closing from 160 takes 480 ms. invalidate
     * leads to computeScroll, which applies each step of the animation.
     */
    private void smoothScrollTo(int destX, int destY) {  
        int scrollX = mTouchItem.getScrollX(); 
        int delta = destX - scrollX;  
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta)*3);  
        invalidate();
    }

    private View getItemAtXY(float x, float y) {
    	// Maps a touch point to its visible child, using the same first-visible offset as the down
    	// handler.
    	return getChildAt(pointToPosition((int) x, (int) y) - getFirstVisiblePosition());
    }

    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
        	// Only the difference from the row's current offset is applied, so the row follows the
        	// scroller, and the open row gets the opposite step.
        	int delta = mScroller.getCurrX() - mTouchItem.getScrollX();
            mTouchItem.scrollBy(delta, 0);
            if(mCurrentOpenItem!=null) mCurrentOpenItem.scrollBy(-delta, 0);
            invalidate();
            DebugUtils.dlog(TAG, "currentScrollX = "+ mScroller.getCurrX());
            // A row that ends exactly at mHolderWidth becomes the open row; an animation that
            // closes to 0 leaves mCurrentOpenItem unchanged.
            if(mScroller.getCurrX()==mHolderWidth) mCurrentOpenItem = mTouchItem;
        }
    }
}
