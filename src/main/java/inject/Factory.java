package inject;

/**
 * Marks the generated factory of one provided object (for instance app.runtime.ApiServiceFactory); the component calls
 * the factory's static create method.
 */
public interface Factory {
}
