/*
 * A body holding the question id and the chosen answer id, both fixed at construction.
 */
package rentalin.lf.com.model.question;

/**
 * Body of POST questions.
 */
public class PostRequest {

    private int questionId;
    private int answerId;

    public PostRequest(int questionId, int answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }
}
