package vrts.nbu.admin.bpmgmt;

/**
 * One line of a command's output, as handed out by Command.getResults().
 */
public class CommandOutput {

    private String line;

    public CommandOutput(String line) {
        this.line = line;
    }

    public String getString() {
        return line;
    }

    public String toString() {
        return line;
    }
}
