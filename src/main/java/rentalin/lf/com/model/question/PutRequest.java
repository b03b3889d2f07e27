package rentalin.lf.com.model.question;

/**
 * Body of PUT questions: the answer chosen for a question.
 */
public class PutRequest {

    private int questionId;
    private int answerId;

    public PutRequest(int questionId, int answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }
}
