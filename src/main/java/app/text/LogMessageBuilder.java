/*
 * Builds text in one StringBuilder; append returns the same builder, so calls chain.
 */
package app.text;

/**
 * Joins the parts of a log or link text: of(first).append(more)...toString().
 */
public class LogMessageBuilder {

    public final StringBuilder text;

    public LogMessageBuilder(String first) {
        this.text = new StringBuilder(first);
    }

    public static LogMessageBuilder of(String first) {
        return new LogMessageBuilder(first);
    }

    /**
     * The part's string form is added, and a null part adds "null".
     */
    public LogMessageBuilder append(Object part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
