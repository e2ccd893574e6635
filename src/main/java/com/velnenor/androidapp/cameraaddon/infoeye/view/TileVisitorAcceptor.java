package com.velnenor.androidapp.cameraaddon.infoeye.view;

/**
 * Defines that a component wants to be visited
 */
public interface TileVisitorAcceptor {

    /**
     * Instructs this object to accept a visit from the specified visitor.
     * A Decorator should forward this to its underlying object.
     * This method should be overridden by objects that want to be visited (Tiles).
     * @param visitor the visitor to accept
     */
    public void accept(TileVisitor visitor);
}
