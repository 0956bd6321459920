package com.caldatia.floorplannerviewer.renderer;

/**
 * A camera that FloorplanRenderer.setCameraController hands to the native renderer, which drives
 * it through the controller's own native state.
 */
public interface CameraController {
}
