package ui.entrance.dataInClick;

/**
 * Empty marker class.
 */
public class StubPlaceholder
{
}
