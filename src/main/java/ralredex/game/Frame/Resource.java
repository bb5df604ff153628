/*
 * Wraps a Context's Resources to fetch images by resource id, either as a Drawable or decoded into
 * a Bitmap.
 */
package ralredex.game.Frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

public class Resource { 
	protected Resources res; 
	protected Context mContext;
	
    public Resource(Context context)
    {  	    	
    	mContext = context;
        res = mContext.getResources(); 
    }     		
	 
   public Drawable LoadImage_Drawable(int id)
    { 
      return  res.getDrawable(id);
    } 
   
   public void LoadImage_Drawable(Drawable dr,int id)
   { 
       if (dr != null) {
           res.getDrawable(id);
       }
   }   

   public Bitmap LoadImage_Bitmap(int id)
   {
       // BitmapFactory.decodeResource returns null when the resource can't be decoded.
       return  BitmapFactory.decodeResource(res, id);
   }
}
