package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Response for presenting a camera input request.
 */
public abstract class CameraInputResponse extends InputResponseType
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "CameraInputResponse";


    public JSONObject mAcquisitionResponse;



    /**
     * Default empty constructor.
     */
    public CameraInputResponse() {
    }

    /**
     * Annotated camera image.
     *
     * The acquisition layer supplies a combination of annotation images and frames as
     * response for the authenticator with appropriate mappings.
     *
     * e.g. <br> "frames": ["base64"] --> list of base64 enoded video frames <br> "overlays": [0, 0, 1,
     * -1, -1] --> mapping between overlays and frames. -1 denotes no overlay.
     */
    public JSONObject getAcquisitionResponse()
    {
        // In the documented example, overlays [0, 0, 1, -1, -1] means frames 0 and 1 use overlay
        // 0, frame 2 uses overlay 1, and frames 3 and 4 have no overlay.
        return this.mAcquisitionResponse;
    }

    public void setAcquisitionResponse(JSONObject acquisitionResponse)
    {
        // Stores the reference without copying it.
        this.mAcquisitionResponse = acquisitionResponse;
    }
}
