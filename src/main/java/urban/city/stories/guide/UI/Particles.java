/*
 * Animates eight star icons that rise from below the bottom edge and pass out the top, each with
 * its own random size, opacity and speed. A TimeAnimator made on attach calls updateParticles
 * every frame, which moves each particle up and recycles those fully past the top through
 * resetParticle, then invalidates so onDraw paints them. Particles are built in onSizeChanged, so
 * the array holds nulls until the view has a size.
 */
package urban.city.stories.guide.UI;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Random;

import urban.city.stories.guide.R;

public class Particles extends View {

    /**
     * The fixed seed gives the same sequence of sizes and positions each time the view is created.
     */
    public final Random random = new Random(10);
    public final Particle[] particles = new Particle[8];
    public TimeAnimator animator;
    public Drawable icon;
    public float iconRadius;    // The radius of the icon
    public float speed;    // The base rising speed in pixels per second.

    public static void updateParticles(Particles particles, float deltaSeconds) {
        // The animator's deltaTime is in milliseconds; a 16 ms frame becomes 0.016 s, moving a 200
        // px/s particle up by 3.2 px.
        deltaSeconds /= 1000f;
        int width = particles.getWidth();
        int height = particles.getHeight();
        for (Particle p : particles.particles) {
            p.y -= p.speed * deltaSeconds;
            if (p.y + p.scale * particles.iconRadius < 0) {
                particles.resetParticle(p, width, height);
            }
        }
    }

    public Particles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIcon(R.drawable.stars);
        iconRadius = Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()) / 2f;
        // 180 dp per second in pixels; at density 2 that is 360 px/s.
        speed = getResources().getDisplayMetrics().density * 180;
    }

    public final void resetParticle(Particle p, int width, int height) {
        // scale falls in [0.4, 0.9) and alpha in [0.2, 0.95), so speed = base * alpha * scale
        // makes small, faint stars slower; with base 360, scale 0.5 and a random 0.4, alpha is
        // 0.45 and speed 81 px/s.
        p.scale = (0.4f) + 0.5f * random.nextFloat();
        p.x = width * random.nextFloat();
        p.y = height + iconRadius * p.scale;
        // Adds up to a quarter of the height below the edge, so stars do not enter together.
        p.y += height / 4f * random.nextFloat();
        p.alpha = (0.5f * p.scale) + 0.5f * random.nextFloat();
        p.speed = speed * p.alpha * p.scale;
    }

    public void pauseAnimation() {
        if (animator != null && animator.isRunning()) {
            // pause() exists only from API 19, so on older versions the animation keeps running.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.pause();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = new TimeAnimator();
        animator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                // Skips frames until layout is done, so width and height are real when particles
                // are moved.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isLaidOut()) {
                    return;
                }

                updateParticles(Particles.this, deltaTime);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener and the animator so the detached view is not kept alive by it;
        // onAttachedToWindow makes a new one.
        animator.cancel();
        animator.setTimeListener(null);
        animator.removeAllListeners();
        animator = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        for (Particle p : particles) {
            float scaledRadius = iconRadius * p.scale;

            if (p.y + scaledRadius < 0 || p.y - scaledRadius > height) {
                continue;
            }

            // Save and restore keep each star's translate and rotate from adding up on the canvas.
            int saveCount = canvas.save();
            canvas.translate(p.x, p.y);
            // use the particle's y position as the rotation angle to add
            // some extra flair to the motion.
            canvas.rotate((p.y + scaledRadius) / height * 360);
            int s = Math.round(scaledRadius);
            icon.setBounds(-s, -s, s, s);
            icon.setAlpha(Math.round(p.alpha * 255));
            icon.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < particles.length; ++i) {
            Particle p = new Particle();
            resetParticle(p, w, h);
            particles[i] = p;
        }
    }

    public void setIcon(int resId) {
        icon = ContextCompat.getDrawable(getContext(), resId);
    }

    public static class Particle {

        public float alpha;    // between 0 and 1.
        public float speed;    // pixels per second
        public float scale;    // 1 is normal size
        public float x;
        public float y;
    }
}
