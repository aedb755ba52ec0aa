package de.vallerio.mvp.model;

/**
 * Marker interface for mvp models.
 */
public interface IMvpModel {
}
