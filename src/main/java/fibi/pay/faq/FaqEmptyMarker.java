package fibi.pay.faq;

public class FaqEmptyMarker {}
