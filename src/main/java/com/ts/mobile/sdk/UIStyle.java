package com.ts.mobile.sdk;

/**
 * Object representing style to be used to represent at the UI layer
 */
public interface UIStyle {
    
    /**
    * Background color for background-colored elements
    */
    TSColor getBackgroundColor ();
    
    /**
    * If specified, holds suggested font-bold flag
    */
    Boolean getFontBold ();
    
    /**
    * If specified, holds suggested font-name
    */
    String getFontName ();
    
    /**
    * If specified, holds suggested font-size
    */
    Integer getFontSize ();
    
    /**
    * If specified, holds image URL resource to be used with the style.
    */
    String getImageUrl ();
    
    /**
    * Foreground color used for line elements.
    */
    TSColor getLineColor ();
    
    /**
    * Color used when coloring foreground elements for text
    */
    TSColor getTintColor ();
    
    /**
     * The "if specified" getters return boxed or reference types, so an unspecified value comes
     * back as null; check it before unboxing font bold or font size.
     */
    String __tarsusInterfaceName = "UIStyle";
}
