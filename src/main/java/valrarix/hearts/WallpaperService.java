/*
 * Runs a live wallpaper drawn through OpenGL. The service makes one engine per wallpaper instance,
 * and each engine owns its own WallpaperRenderer, which redraws continuously. Each engine passes
 * the preview state, the horizontal page offset and touch positions to its renderer, and releases
 * the renderer when the engine is destroyed.
 */
package valrarix.hearts;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import valrarix._engine.GLWallpaperService;

public class WallpaperService extends GLWallpaperService
{
    /**
     * Set while the service is constructed, so it holds the service itself; engines use it to
     * build their renderers.
     */
    Context context = this;

    @Override
    public Engine onCreateEngine()
    {
        return new WallpaperEngine();
    }

    class WallpaperEngine extends GLWallpaperService.GLEngine
    {
        /**
         * Field initializers run before the constructor body, so the renderer already exists when
         * setRenderer is called.
         */
        WallpaperRenderer renderer = new WallpaperRenderer(context);

        public WallpaperEngine()
        {
            super();

            setRenderer(renderer);
            // Continuous mode redraws every frame instead of only when a redraw is requested.
            setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy();
            if (renderer != null)
            {
                renderer.release();
            }
            // Release happens first because the renderer must free its resources before the engine
            // drops its only reference to it.
            renderer = null;
            Log.v("hearts", "Wallpaper onDestroy");
        }

        @Override
        public void onCreate(final SurfaceHolder surfaceHolder)
        {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);

            // Runs each time a surface is created, so the renderer knows whether it is drawing the
            // picker preview or the real wallpaper.
            if (isPreview())
            {
                renderer.setPreview(true);
            }
            else
            {
                renderer.setPreview(false);
            }
        }

        @Override
        public void onDesiredSizeChanged(int desiredWidth, int desiredHeight)
        {
            super.onDesiredSizeChanged(desiredWidth, desiredHeight);
            Log.v("hearts", "Wallpaper onDesiredSizeChanged");
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                float xOffsetStep, float yOffsetStep, int xPixelOffset,
                int yPixelOffset)
        {
            // Only the horizontal offset is forwarded; Android reports it from 0 on the leftmost
            // home page to 1 on the rightmost.
            renderer.updateOffset(xOffset);
        }

        @Override
        public void onTouchEvent(MotionEvent event)
        {
            super.onTouchEvent(event);
            if (event != null)
            {
                try
                {
                    // Raw pixel coordinates are passed on; any exception is printed and swallowed
                    // so that a failed touch update does not end the engine.
                    renderer.setTouchPos(event.getX(), event.getY());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
