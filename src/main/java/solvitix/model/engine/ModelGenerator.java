/*
 * Builds one internal and one public model; generate may be interrupted.
 */
package solvitix.model.engine;

public interface ModelGenerator<IM, PM> {
    void generate() throws InterruptedException;

    IM getInternalModel();

    PM getPublicModel();
}
