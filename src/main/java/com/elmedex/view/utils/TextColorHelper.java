/*
 * Decides whether notification text is light by finding the title text color of a platform
 * notification and measuring its distance from black. resolveTextColor picks how to find that
 * color from the context type. An AppCompatActivity inflates the notification layout directly; any
 * other context applies a built notification's content view. Both ways look for android.R.id.title
 * first. If it is missing, they walk the view tree through traverse and a ViewVisitor. Each step
 * declares throws Exception, so callers must handle failures.
 */
package com.elmedex.view.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the text color used by notifications.
 */
public class TextColorHelper {

  /**
   * Two colors whose RGB distance is below this value count as similar.
   */
  private static final double COLOR_DISTANCE_THRESHOLD = 180;
  /**
   * Only the dummy-notification fallback writes this field. If no view matches, the earlier value
   * is returned, which starts at 0.
   */
  private static int cachedTextColor;

  /**
   * Grey 0x808080 is √(3·128²) ≈ 221.7 from black, so it counts as light. 0x404040 is ≈ 110.9 from
   * black, so it does not.
   */
  public static boolean isLightTextColor(final Context context) throws Exception {
    return !isColorSimilar(Color.BLACK, resolveTextColor(context));
  }

  private static int resolveTextColor(final Context context) throws Exception {
    if (context instanceof AppCompatActivity) {
      return findColorFromLayout(context);
    }

    return findColorFromDummyNotification(context);
  }

  private static boolean isColorSimilar(final int A, final int B) throws Exception {
    // Alpha is forced to opaque; only the RGB channels enter the distance.
    final int nA = A | 0xff000000;
    final int nB = B | 0xff000000;
    final int diffRed = Color.red(nA) - Color.red(nB);
    final int diffGreen = Color.green(nA) - Color.green(nB);
    final int diffBlue = Color.blue(nA) - Color.blue(nB);
    return (Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue) < COLOR_DISTANCE_THRESHOLD);
  }

  private static
  int findColorFromDummyNotification(final Context context) throws Exception {
    final NotificationCompat.Builder dummy = new NotificationCompat.Builder(context, "getNotificationColorInternal");
    final String dummyTitle = "DUMMY_TITLE";
    // The marker text lets the fallback search find the view that displays it.
    dummy.setContentText(dummyTitle);
    final ViewGroup container = (ViewGroup) dummy.build().contentView.apply(context, new FrameLayout(context));
    final TextView view = (TextView) container.findViewById(android.R.id.title);
    if (view == null) {
      traverse(container, new ViewVisitor() {
        @Override
        public void visit(final View view) {
          if (view instanceof TextView && dummyTitle.equals(((TextView) view).getText().toString())) {
            cachedTextColor = ((TextView) view).getCurrentTextColor();
          }
        }
      });

      return cachedTextColor;
    }
    return view.getCurrentTextColor();
  }

  private static
  int findColorFromLayout(final Context context) throws Exception {
    final Notification notification = new NotificationCompat.Builder(context).build();
    final int layout = notification.contentView.getLayoutId();
    final ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
    final TextView view = (TextView) container.findViewById(android.R.id.title);
    if (view == null) {
      final List<TextView> textViews = new ArrayList<>();
      traverse(container, new ViewVisitor() {
        @Override
        public void visit(final View view) {
          if (view instanceof TextView) {
            textViews.add((TextView) view);
          }
        }
      });

      // Without a title id, the TextView with the largest text size is taken as the title. Because
      // the test is a strict >, the first view wins on ties.
      int index = 0;
      float textSize = Integer.MIN_VALUE;
      final int size = textViews.size();
      for (int i = 0; i < size; i++) {
        final float thisSize = textViews.get(i).getTextSize();
        if (thisSize > textSize) {
          index = i;
          textSize = thisSize;
        }
      }

      return textViews.get(index).getCurrentTextColor();
    }
    return view.getCurrentTextColor();
  }

  /**
   * Walks the tree depth-first, so the visitor sees a parent before its children. A null view or
   * visitor stops that branch.
   */
  private static void traverse(final View view, final ViewVisitor visitor) throws Exception {
    if (view == null || visitor == null) {
      return;
    }

    visitor.visit(view);

    if (view instanceof ViewGroup) {
      final ViewGroup v = (ViewGroup) view;
      final int size = v.getChildCount();
      for (int i = 0; i < size; i++) {
        traverse(v.getChildAt(i), visitor);
      }
    }
  }

  private interface ViewVisitor {
    void visit(final View view);
  }

}
