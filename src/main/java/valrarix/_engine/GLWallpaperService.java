/*
 * Runs a GLSurfaceView inside a live wallpaper engine, with getHolder overridden to hand back the
 * wallpaper's surface holder instead of the view's own. Subclass engines pass in the renderer and
 * render mode, and the GL thread pauses and resumes as the wallpaper's visibility changes.
 */
package valrarix._engine;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

public abstract class GLWallpaperService extends android.service.wallpaper.WallpaperService
{
    public class GLEngine extends Engine
    {
        GLSurfaceView view = new GLSurfaceView(GLWallpaperService.this)
        {
            @Override
            public SurfaceHolder getHolder()
            {
                return getSurfaceHolder();
            }
        };

        /**
         * Call before setRenderMode, since GLSurfaceView builds its render thread here.
         */
        public void setRenderer(GLSurfaceView.Renderer renderer)
        {
            view.setRenderer(renderer);
        }

        public void setRenderMode(int mode)
        {
            view.setRenderMode(mode);
        }

        @Override
        public void onVisibilityChanged(boolean visible)
        {
            if (visible)
            {
                view.onResume();
            }
            else
            {
                view.onPause();
            }
        }
    }
}
