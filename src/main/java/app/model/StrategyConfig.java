package app.model;

/**
 * The settings the strategy screens read from the Levent server.
 */
public class StrategyConfig {
}
