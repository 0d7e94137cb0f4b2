package com.evroza.postermaker.ui.view.help;

import java.io.Serializable;
import java.util.List;

/**
 * One help entry read from assets help/&lt;lang&gt;.json (keys = field names): the heading it is
 * listed under, its question (subheading) and its answer (HTML). HelpDialog groups the entries by
 * heading and hands HelpSubDialog one of these holding the heading and its entries (values).
 */
public class HelpObject implements Serializable {
    private String heading;
    private String subheading;
    private String answer;
    private List<HelpObject> values;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getAnswer() {
        return answer;
    }

    public List<HelpObject> getValues() {
        return values;
    }

    public void setValues(List<HelpObject> values) {
        this.values = values;
    }
}
