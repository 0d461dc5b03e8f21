// Stand-in for the wallpaper's renderer: it shows what it is handed as a colour.
package valrarix.hearts;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WallpaperRenderer implements GLSurfaceView.Renderer
{
    boolean preview, released;
    float offset, touchX, touchY;

    public WallpaperRenderer(Context context)
    {
    }

    public void setPreview(boolean preview)
    {
        this.preview = preview;
    }

    public void updateOffset(float offset)
    {
        this.offset = offset;
    }

    public void setTouchPos(float x, float y)
    {
        touchX = x;
        touchY = y;
    }

    public void release()
    {
        released = true;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
    }

    public void onDrawFrame(GL10 gl)
    {
        gl.glClearColor(offset, touchX % 256 / 255, preview ? 1 : touchY % 256 / 255, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }
}
