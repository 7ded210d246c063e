/*
 * Turns a Bitmap into a WebRTC VideoFrame and hands it to a sink. run() creates a GL texture,
 * wraps its id in an RGB TextureBuffer, uploads the bitmap pixels into it and converts the buffer
 * with YuvConverter. It then delivers a frame that carries the stored rotation and timestamp.
 * Every GL object and buffer it creates is released before the complete callback fires, and the
 * GLES calls need an EGL context current on the calling thread.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import kotlin.jvm.functions.Function0;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.YuvConverter;

public final class TextureUploadTask implements Runnable
{
	public final int[]                 textureHandle;
    public final Bitmap                outputBitmap;
    public final Matrix                matrix;
    public final TextureHelperHolder   owner;
    public final Function0             complete;
    
    public final VideoSink sink;
	public final int       rotation;
	public final long      timestampNs;
	
	
	public TextureUploadTask(
			int[]               textureHandle,
	        Bitmap              outputBitmap,
	        Matrix              matrix,
	        TextureHelperHolder owner,
	        int                 rotation,
	        long                timestampNs,
	        VideoSink           sink,
	        Function0           complete)
	{
		this.textureHandle = textureHandle;
		this.outputBitmap  = outputBitmap;
		this.matrix        = matrix;
		this.owner         = owner;
		this.rotation      = rotation;
		this.timestampNs   = timestampNs;
		this.sink          = sink;
		this.complete      = complete;
	}
	
	
	@Override
	public final void run()
	{
		final int[] textureHandle = this.textureHandle;

        Bitmap outputBitmap = this.outputBitmap;

        Matrix matrix = this.matrix;

        TextureHelperHolder owner = this.owner;

        Function0 complete = this.complete;
        
        YuvConverter converter = new YuvConverter();
        // Writes the new texture id into textureHandle[0], so the array needs at least one slot;
        // the same array is reused to delete the texture at the end.
        GLES20.glGenTextures(1, textureHandle, 0);
        
        SurfaceTextureHelper helper = owner.getTextureHelper();
        // The buffer only records the texture id and size at this point; the pixels are uploaded
        // below, before convert() reads them.
        TextureBufferImpl    buffer = new TextureBufferImpl(
        		outputBitmap.getWidth(), outputBitmap.getHeight(),
		        VideoFrame.TextureBuffer.Type.RGB,
		        textureHandle[0],
		        matrix,
		        helper.getHandler(),
		        converter,
		        (Runnable) null);
		
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
        // Setting the minification filter is required: the GL default uses mipmaps, which are
        // never generated here, and without this the texture would be incomplete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, outputBitmap, 0);

		VideoFrame.Buffer inputBuf = converter.convert(buffer);
		buffer.release();
		
		if (inputBuf != null)
		{
			VideoFrame frame = new VideoFrame(inputBuf, rotation, timestampNs);
			frame.retain();
			
			if (this.sink != null)
			{
				this.sink.onFrame(frame);
			}
			
			frame.release();
		}
		
		if (inputBuf != null)
		{
			inputBuf.release();
		}
		
		converter.release();
        GLES20.glDeleteTextures(1, textureHandle, 0);
        complete.invoke();
	}
	
}
