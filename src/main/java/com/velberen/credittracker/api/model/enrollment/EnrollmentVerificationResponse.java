/*
 * Carries three string ids and a list of EnrollmentVerificationQuestion. Jackson binds it from
 * JSON, and the generated wrapper parcels it. create builds an instance from an OowQuestionsPrompt
 * by copying each question's id, text and answers and numbering them in order.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.velberen.credittracker.api.model.page.OowAnswer;
import com.velberen.credittracker.api.model.page.OowQuestion;
import com.velberen.credittracker.api.model.page.OowQuestionsPrompt;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Unknown JSON keys are skipped rather than failing the parse, and null fields are left out when
 * writing JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"authenticationId", "prospectId", "errorCode", "errorMessage", "questions"})
@Parcel
public class EnrollmentVerificationResponse {

  @JsonProperty("authenticationId")
  private String authenticationId;

  @JsonProperty("prospectId")
  private String prospectId;

  @JsonProperty("trustSessionId")
  private String trustSessionId;


  public static final int CONTINUE_OR_RETRY = 290;
  public static final int CODE_SENT = 290;
  public static final int SEND_CODE_MAX_ATTEMPTS = 279;
  public static final int USER_HAS_ACCOUNT = 286;
  public static final int INVALID_EMAIL = 294;
  public static final int USER_ALREADY_ENROLLED = 287;
  public static final int LOCKED_OUT = 297;
  public static final int TU_ERROR = 280;
  public static final int SSN_MISMATCH = 282;
  public static final int VERIFICATION_METHOD = 295;

  // Has no annotation of its own; JSON fills it through setQuestions under the key "questions".
  private List<EnrollmentVerificationQuestion> enrollmentVerificationQuestions;

  // The no-argument constructor is what Jackson uses and what the parcel reader calls before
  // setting fields by reflection.
  public EnrollmentVerificationResponse() {
  }

  // A null prompt throws NullPointerException at getQuestions. When the prompt's questions are
  // null or empty, the result's list stays null rather than empty, and its ids are always null.
  public static EnrollmentVerificationResponse create(OowQuestionsPrompt oowQuestionsPrompt) {

    EnrollmentVerificationResponse enrollmentVerificationResponse = new EnrollmentVerificationResponse();

    List<OowQuestion> oowQuestions = oowQuestionsPrompt.getQuestions();
    if (oowQuestions != null && !oowQuestions.isEmpty()) {

      List<EnrollmentVerificationQuestion> enrollmentVerificationQuestions = new ArrayList<>();
      for (int i = 0; i < oowQuestions.size(); i++) {

        OowQuestion oowQuestion = oowQuestions.get(i);
        EnrollmentVerificationQuestion enrollmentVerificationQuestion = new EnrollmentVerificationQuestion();
        enrollmentVerificationQuestion.setQuestionId(oowQuestion.getId());
        enrollmentVerificationQuestion.setQuestionText(oowQuestion.getDisplayText());
        // sequence numbers start at 1
        enrollmentVerificationQuestion.setSequenceNumber(i + 1);
        // Answer choices are converted by the question's own method, not here.
        enrollmentVerificationQuestion.setAnswerChoicesFromOowAnswer(
            oowQuestion.getAnswers());
        enrollmentVerificationQuestions.add(enrollmentVerificationQuestion);
      }
      enrollmentVerificationResponse.setQuestions(enrollmentVerificationQuestions);
    }

    return enrollmentVerificationResponse;
  }

  public String getProspectId() {
    return prospectId;
  }

  public String getAuthenticationId() {
    return authenticationId;
  }

  public List<EnrollmentVerificationQuestion> getEnrollmentVerificationQuestions() {
    return enrollmentVerificationQuestions;
  }

  // Binds the JSON key "questions" to the list field, whose Java name differs.
  @JsonProperty("questions")
  public void setQuestions(List<EnrollmentVerificationQuestion> questions) {
    this.enrollmentVerificationQuestions = questions;
  }

  public String getTrustSessionId() {
    return trustSessionId;
  }
}
