/*
 * Draws a RecyclerView item that is being dragged as a bitmap over the list, and keeps its
 * position inside computed bounds. createItemBitmap renders the view into dragBitmap with
 * itemMargins added around it. updatePosition rebuilds the bounds from the container size, padding
 * and orientation, and narrows them to the first and last children the DragCallback accepts. It
 * then clamps left/top, which come from initialLeft/initialTop less the itemSize offsets, and
 * moves the real item by translation. onDrawOver paints the bitmap at left/top with interpolated
 * scale and alpha, and clearItemView undoes the translation and drops the holder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DragSwipeHelper extends TouchHelperBase {
   /**
    * Values used by the latest onDrawOver; they are written at its end even when nothing was
    * drawn.
    */
   public float lastScaleX;
   public float lastScaleY;
   public float lastRotation;
   public float lastAlpha;
   public int left;
   public int top;
   public Bitmap dragBitmap;
   /**
    * Clamping bounds for left/top, recomputed on every updatePosition call.
    */
   public int minX;
   public int maxX;
   public int minY;
   public int maxY;
   /**
    * Set by the caller; updatePosition subtracts itemSize.offsetX/offsetY from these to get
    * left/top.
    */
   public int initialLeft;
   public int initialTop;
   public boolean isActive;
   /**
    * The narrowing to accepted children runs only while this is false.
    */
   public boolean boundsCached;
   /**
    * 0 narrows x bounds from children and 1 narrows y bounds; any other value keeps only the plain
    * container bounds.
    */
   public int orientation;
   /**
    * Only modes 0 and 1 clamp left/top to the bounds; any other value leaves them unclamped.
    */
   public int swipeMode;
   public DragItemInfo itemSize;
   public long animationStart;
   public float startScaleX;
   public float startScaleY;
   public final Rect itemMargins = new Rect();
   public float animationProgress;
   public float alphaProgress;
   public DragCallback dragCallback;
   public final Paint paint;

   public DragSwipeHelper(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, DragCallback dragCallback) {
      super(recyclerView, viewHolder);
      // Both progress values start at 1.0.
      this.animationProgress = 1.0F;
      this.alphaProgress = 1.0F;
      this.dragCallback = dragCallback;
      this.paint = new Paint();
   }

   public final Bitmap createItemBitmap(View view) {
      int viewTop = view.getTop();
      int viewLeft = view.getLeft();
      int width = view.getWidth();
      int height = view.getHeight();
      Rect margins = this.itemMargins;
      // The bitmap is the view plus its margins on each side, so a 100x40 view with 8px margins
      // all round gives 116x56.
      int bitmapWidth = margins.left + width + margins.right;
      int bitmapHeight = margins.top + height + margins.bottom;
      // Measures with EXACTLY specs and lays out at the current size and position, so draw renders
      // the view at the size it had on screen.
      view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      view.layout(viewLeft, viewTop, width + viewLeft, height + viewTop);
      Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      int saveCount = canvas.save();
      // The clip and the translate by the left/top margins place the view inside the margin frame,
      // and the margin area is left undrawn.
      canvas.clipRect(margins.left, margins.top, bitmapWidth - margins.right, bitmapHeight - margins.bottom);
      canvas.translate(margins.left, margins.top);
      view.draw(canvas);
      canvas.restoreToCount(saveCount);
      return bitmap;
   }

   /**
    * Restores the translation and visibility before the holder is dropped; after that moveItemTo
    * does nothing until a new holder is set.
    */
   public final void clearItemView() {
      RecyclerView.ViewHolder holder = this.viewHolder;
      if (holder != null) {
         holder.itemView.setTranslationX(0.0F);
         this.viewHolder.itemView.setTranslationY(0.0F);
         this.viewHolder.itemView.setVisibility(View.VISIBLE);
      }

      this.viewHolder = null;
   }

   /**
    * Returns whether left or top changed; with forceUpdate the item is still moved and redrawn
    * when nothing changed.
    */
   public final boolean updatePosition(boolean forceUpdate) {
      int previousLeft = this.left;
      int previousTop = this.top;
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.getChildCount();
      boolean moved = true;
      if (childCount > 0) {
         this.minX = 0;
         // Starting bounds keep the item wholly inside the container: a width of 1080 and an item
         // width of 200 give x from 0 to 880.
         this.maxX = recyclerView.getWidth() - this.itemSize.width;
         this.minY = 0;
         int height = recyclerView.getHeight();
         int itemHeight = this.itemSize.height;
         this.maxY = height - itemHeight;
         int orientation = this.orientation;
         if (orientation != 0) {
            // With orientation 1, y runs from -itemHeight to the full height so the item can go
            // partly past either edge, while x is inset by padding.
            if (orientation == 1) {
               this.minY = -itemHeight;
               this.maxY = recyclerView.getHeight();
               int currentMinX = this.minX;
               this.minX = recyclerView.getPaddingLeft() + currentMinX;
               this.maxX -= recyclerView.getPaddingRight();
            }
         } else {
            // With orientation 0 the axes swap: y is inset by padding, and x runs from -width to
            // the full width.
            int currentMinY = this.minY;
            this.minY = recyclerView.getPaddingTop() + currentMinY;
            this.maxY -= recyclerView.getPaddingBottom();
            this.minX = -this.itemSize.width;
            this.maxX = recyclerView.getWidth();
         }

         // Keeps each upper bound from falling below its lower one when the item is larger than
         // the container; minX 0 and maxX -20 become 0..0.
         this.maxX = Math.max(this.minX, this.maxX);
         this.maxY = Math.max(this.minY, this.maxY);
         if (!this.boundsCached) {
            int firstPosition = RecyclerUtils.findFirstVisibleItemPosition(recyclerView, true);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastPosition;
            if (layoutManager instanceof LinearLayoutManager) {
               LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
               // lastPosition stays -1 for a layout manager that isn't linear, or when no visible
               // child is found, and that skips both child searches.
               View lastVisible = RecyclerUtils.findOneVisibleChild(manager, manager.getChildCount() - 1, -1);
               if (lastVisible != null) {
                  lastPosition = manager.getPosition(lastVisible);
               } else {
                  lastPosition = -1;
               }
            } else {
               lastPosition = -1;
            }

            // first and last attached children that the callback accepts within the visible range
            DragCallback firstCallback = this.dragCallback;
            View lastChild = null;
            View firstChild;
            findFirst: {
               if (firstPosition != -1 && lastPosition != -1) {
                  int count = recyclerView.getChildCount();
                  for (int index = 0; index < count; index++) {
                     firstChild = recyclerView.getChildAt(index);
                     RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(firstChild);
                     if (holder != null) {
                        int layoutPosition = holder.getLayoutPosition();
                        if (layoutPosition >= firstPosition && layoutPosition <= lastPosition
                                && firstCallback.canMoveTo(layoutPosition)) {
                           // The labelled break keeps the matching child in firstChild; running
                           // out of children falls to the line that sets it to null.
                           break findFirst;
                        }
                     }
                  }
               }

               firstChild = null;
            }

            DragCallback lastCallback = this.dragCallback;
            if (firstPosition != -1 && lastPosition != -1) {
               // Scans from the last attached child so the first match is the last child the
               // callback accepts.
               for (int index = recyclerView.getChildCount() - 1; index >= 0; index--) {
                  View child = recyclerView.getChildAt(index);
                  RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                  if (holder != null) {
                     int layoutPosition = holder.getLayoutPosition();
                     if (layoutPosition >= firstPosition && layoutPosition <= lastPosition
                             && lastCallback.canMoveTo(layoutPosition)) {
                        lastChild = child;
                        break;
                     }
                  }
               }
            }

            int currentOrientation = this.orientation;
            if (currentOrientation != 0) {
               if (currentOrientation == 1) {
                  if (firstChild != null) {
                     // Taking the min with maxY stops minY from passing maxY.
                     this.minY = Math.min(this.maxY, firstChild.getTop());
                  }

                  if (lastChild != null) {
                     // The bottom edge of the last accepted child less the item height, floored at
                     // 0; a bottom of 900 and a height of 120 cap maxY at 780.
                     int limit = Math.max(0, lastChild.getBottom() - this.itemSize.height);
                     this.maxY = Math.min(this.maxY, limit);
                  }
               }
            } else {
               if (firstChild != null) {
                  this.minX = Math.min(this.maxX, firstChild.getLeft());
               }

               if (lastChild != null) {
                  int limit = Math.max(0, lastChild.getRight() - this.itemSize.width);
                  this.maxX = Math.min(this.maxX, limit);
               }
            }
         }
      } else {
         // With no children, both bounds collapse to the top-left padding, so clamping pins the
         // item there.
         this.maxX = this.minX = recyclerView.getPaddingLeft();
         this.maxY = this.minY = recyclerView.getPaddingTop();
      }

      DragItemInfo info = this.itemSize;
      int newLeft = this.left = this.initialLeft - info.offsetX;
      int newTop = this.initialTop - info.offsetY;
      this.top = newTop;
      int mode = this.swipeMode;
      if (mode == 1 || mode == 0) {
         int lowerX = this.minX;
         int upperX = this.maxX;
         // Clamps into [minX, maxX]; -50 with bounds 0..880 becomes 0.
         this.left = Math.min(Math.max(newLeft, lowerX), upperX);
         int currentTop = this.top;
         int lowerY = this.minY;
         int upperY = this.maxY;
         newTop = Math.min(Math.max(currentTop, lowerY), upperY);
         this.top = newTop;
      }

      int currentLeft = this.left;
      // Counts as unmoved only when both coordinates are unchanged.
      if (previousLeft == currentLeft && previousTop == newTop) {
         moved = false;
      }

      if (!moved && !forceUpdate) {
         return moved;
      }

      this.moveItemTo(currentLeft, newTop);
      // Schedules a redraw so onDrawOver paints the bitmap at the new position.
      ViewCompat.postInvalidateOnAnimation(recyclerView);
      return moved;
   }

   /**
    * Turns an absolute position into a translation from the view's layout position; x 300 with a
    * left of 100 gives translationX 200.
    */
   public final void moveItemTo(float newX, int newY) {
      RecyclerView.ViewHolder holder = this.viewHolder;
      if (holder != null) {
         float translationX = newX - holder.itemView.getLeft();
         float translationY = newY - this.viewHolder.itemView.getTop();
         RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
         if (itemAnimator != null) {
            // Ends any running animation on this holder before the translation is set.
            itemAnimator.endAnimation(holder);
         }

         holder.itemView.setTranslationX(translationX);
         holder.itemView.setTranslationY(translationY);
      }
   }

   @Override
   public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      // Draws nothing until a bitmap has been assigned.
      if (this.dragBitmap == null) {
         return;
      }

      Math.min(System.currentTimeMillis() - this.animationStart, 0L);
      float progress = this.animationProgress;
      float fromScaleX = this.startScaleX;
      float scaleX = StringFormatter2.interpolate(progress, fromScaleX, 1.0F, fromScaleX);
      float fromScaleY = this.startScaleY;
      float scaleY = StringFormatter2.interpolate(progress, fromScaleY, 1.0F, fromScaleY);
      float alpha = StringFormatter2.interpolate(this.alphaProgress, 1.0F, 1.0F, 1.0F);
      // This always evaluates to 0, so the rotate call below leaves the canvas unchanged.
      float rotation = 1.0F * 0.0F;
      // Skips drawing when a scale or the alpha is zero or below; the last* fields are still
      // updated.
      if (scaleX > 0.0F && scaleY > 0.0F && alpha > 0.0F) {
         Paint paint = this.paint;
         // Maps alpha to the 0..255 paint range, so 0.5 becomes 127.
         paint.setAlpha((int) (255.0F * alpha));
         int saveCount = canvas.save();
         int currentLeft = this.left;
         DragItemInfo info = this.itemSize;
         // Translate, scale, then translate back by margin plus offset: at scale 1 the item's
         // corner in the bitmap lands at (left, top), and other scales pivot about the point
         // offsetX/offsetY inside the item.
         canvas.translate(currentLeft + info.offsetX, this.top + info.offsetY);
         canvas.scale(scaleX, scaleY);
         canvas.rotate(rotation);
         Rect margins = this.itemMargins;
         int marginLeft = margins.left;
         DragItemInfo currentInfo = this.itemSize;
         canvas.translate(-(marginLeft + currentInfo.offsetX), -(margins.top + currentInfo.offsetY));
         canvas.drawBitmap(this.dragBitmap, 0.0F, 0.0F, paint);
         canvas.restoreToCount(saveCount);
      }

      this.lastScaleX = scaleX;
      this.lastScaleY = scaleY;
      this.lastRotation = rotation;
      this.lastAlpha = alpha;
   }
}
