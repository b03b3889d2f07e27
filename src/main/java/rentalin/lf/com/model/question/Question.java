package rentalin.lf.com.model.question;

/**
 * A poll question as answered by POST questions.
 */
public class Question {

    private int id;
    private int answerId;

    public int getId() {
        return id;
    }

    public int getAnswerId() {
        return answerId;
    }
}
