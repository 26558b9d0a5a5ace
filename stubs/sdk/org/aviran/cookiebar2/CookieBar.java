// Stand-in for the cookiebar2 library (no registry serves it; see README): a bar with the message,
// laid over the activity's content at the given gravity, removed after the duration or on a tap
// when swipe-to-dismiss is on. A custom view's TextView with the id "tv_message" gets the message.
package org.aviran.cookiebar2;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class CookieBar {
    private CookieBar() {
    }

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String title = "";
        private String message = "";
        private int gravity = Gravity.TOP;
        private int backgroundColor;
        private int messageColor;
        private boolean swipeToDismiss;
        private int customViewResource;
        private long duration = 2000;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCookiePosition(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** A colour resource. */
        public Builder setBackgroundColor(int colorResource) {
            backgroundColor = colorResource;
            return this;
        }

        /** A colour resource. */
        public Builder setMessageColor(int colorResource) {
            messageColor = colorResource;
            return this;
        }

        public Builder setSwipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public Builder setCustomView(int layoutResource) {
            customViewResource = layoutResource;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View cookie;
            TextView messageView;
            if (customViewResource != 0) {
                cookie = LayoutInflater.from(activity).inflate(customViewResource, content, false);
                int id = activity.getResources().getIdentifier("tv_message", "id", activity.getPackageName());
                messageView = id == 0 ? null : cookie.findViewById(id);
            } else {
                messageView = new TextView(activity);
                cookie = messageView;
            }
            if (messageView != null) {
                // Title and message go into one TextView, joined by a newline, while the library
                // shows the title in a view of its own.
                messageView.setText(title.isEmpty() ? message : title + "\n" + message);
                if (messageColor != 0) messageView.setTextColor(ContextCompat.getColor(activity, messageColor));
            }
            if (backgroundColor != 0) cookie.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
            // The bar is added and later removed at once, with none of the library's slide-in or
            // slide-out animation.
            content.addView(cookie, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            Runnable dismiss = () -> content.removeView(cookie);
            if (swipeToDismiss) cookie.setOnClickListener(v -> dismiss.run());
            cookie.postDelayed(dismiss, duration);
        }
    }
}
