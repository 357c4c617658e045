/*
 * Holds a quiz set and lets it travel between Android components as a Parcelable. The set has a
 * qid string, an int staus and a list of QuestionBeanX. Each QuestionBeanX holds an id, the text
 * q, four strings A to D in AnswersBean, four more in AnswersId, the answer, a star string,
 * user_answer and answernum. A Parcel is read by position, so every class writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in exactly the same order. Each
 * class's CREATOR connects the framework to that constructor, and nested objects go through their
 * own writeToParcel, so parcelling the top QuestionBean carries the whole tree.
 */
package com.pellebex.pellebex.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionBean implements Parcelable {
    /**
     * qid : 新手渣渣问答1097
     * question : [{"id":1,"q":"问题1","answers":{"A":"答案","B":"答案","C":"答案","D":"答案"},"answer":"A","star":"10","answernum":1},{"id":2,"q":"问题2","answers":{"A":"答案","B":"答案","C":"答案","D":"答案"},"answer":"B","star":"10","answernum":2}]
     */

    private String qid;
    /**
     * A new instance starts at 0. In the parcel this value sits between qid and the question list.
     */
    private int staus;

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this bean.
     */
    public List<QuestionBeanX> getQuestion() {
        return question;
    }

    public int getStaus() {
        return staus;
    }

    public void setStaus(int staus) {
        this.staus = staus;
    }

    public void setQuestion(List<QuestionBeanX> question) {
        this.question = question;
    }

    /**
     * Prints qid and question only. The list's toString calls each QuestionBeanX.toString in turn.
     */
    @Override
    public String toString() {
        return "QuestionBean{" +
                "qid='" + qid + '\'' +
                ", question=" + question +
                '}';
    }

    private List<QuestionBeanX> question;

    public QuestionBean() {
    }

    /**
     * 0 means the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order qid, staus, question must match the Parcel constructor. writeTypedList flattens
     * each element through its own writeToParcel, and a null list is written as a count of -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qid);
        dest.writeInt(this.staus);
        dest.writeTypedList(this.question);
    }

    /**
     * Reads in the order written. createTypedArrayList rebuilds the elements through
     * QuestionBeanX.CREATOR, giving an ArrayList, or null when the list was written as null.
     */
    protected QuestionBean(Parcel in) {
        this.qid = in.readString();
        this.staus = in.readInt();
        this.question = in.createTypedArrayList(QuestionBeanX.CREATOR);
    }

    /**
     * The framework uses this to rebuild a QuestionBean from a Parcel and to create typed arrays
     * of a given size.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel source) {
            return new QuestionBean(source);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    /**
     * Declared static, so it can be built without an enclosing QuestionBean, as its Parcel
     * constructor and CREATOR require.
     */
    public static class QuestionBeanX implements Parcelable {
        /**
         * id : 1
         * q : 问题1
         * answers : {"A":"答案","B":"答案","C":"答案","D":"答案"}
         * answer : A
         * star : 10
         * answernum : 1
         */

        private int id;
        private String q;
        private AnswersBean answers;
        private String answer;
        private String star;
        /**
         * This field is not in the JSON sample above. It is parcelled between star and answernum,
         * and stays null until set.
         */
        private String user_answer;

        public String getUser_answer() {
            return user_answer;
        }

        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }

        /**
         * Has the same four-string layout as answers but a separate type. It is parcelled right
         * after answers.
         */
        private AnswersId answertid;

        public AnswersId getAnswertid() {
            return answertid;
        }

        public void setAnswertid(AnswersId answertid) {
            this.answertid = answertid;
        }

        /**
         * Gives getter-style access to the same CREATOR object as the static field.
         */
        public static Creator<QuestionBeanX> getCREATOR() {
            return CREATOR;
        }

        private int answernum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQ() {
            return q;
        }

        public void setQ(String q) {
            this.q = q;
        }

        public AnswersBean getAnswers() {
            return answers;
        }

        public void setAnswers(AnswersBean answers) {
            this.answers = answers;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public int getAnswernum() {
            return answernum;
        }

        public void setAnswernum(int answernum) {
            this.answernum = answernum;
        }

        /**
         * Wraps the int fields in quotes, so id 1 prints as id='1'. answertid and user_answer are
         * not printed.
         */
        @Override
        public String toString() {
            return "QuestionBeanX{" +
                    "id='" + id + '\'' +
                    ", q='" + q + '\'' +
                    ", answers=" + answers +
                    ", answer='" + answer + '\'' +
                    ", star='" + star + '\'' +
                    ", answernum='" + answernum + '\'' +
                    '}';
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight fields in a fixed order: id, q, answers, answertid, answer, star,
         * user_answer, answernum. A new field must go in at the same position in the constructor.
         * Otherwise every later read shifts, and star would be read from where answer was written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.q);
            // writeParcelable records the class name before the contents and writes a null marker
            // when answers is null, so a question without answers survives the round trip as null.
            dest.writeParcelable(this.answers, flags);
            dest.writeParcelable(this.answertid, flags);
            dest.writeString(this.answer);
            dest.writeString(this.star);
            dest.writeString(this.user_answer);
            dest.writeInt(this.answernum);
        }

        public QuestionBeanX() {
        }

        /**
         * Mirrors writeToParcel field for field. Any mismatch in order or type corrupts every
         * field read after it.
         */
        protected QuestionBeanX(Parcel in) {
            this.id = in.readInt();
            this.q = in.readString();
            // The class loader of AnswersBean is passed so readParcelable can load the class named
            // in the parcel and find its CREATOR.
            this.answers = in.readParcelable(AnswersBean.class.getClassLoader());
            // Likewise for answertid, using the loader of AnswersId. A null written by
            // writeParcelable comes back as null.
            this.answertid = in.readParcelable(AnswersId.class.getClassLoader());
            this.answer = in.readString();
            this.star = in.readString();
            this.user_answer = in.readString();
            this.answernum = in.readInt();
        }

        public static final Creator<QuestionBeanX> CREATOR = new Creator<QuestionBeanX>() {
            @Override
            public QuestionBeanX createFromParcel(Parcel source) {
                return new QuestionBeanX(source);
            }

            @Override
            public QuestionBeanX[] newArray(int size) {
                return new QuestionBeanX[size];
            }
        };

        /**
         * A distinct type with the same four-string layout as AnswersBean. readParcelable picks
         * between the two by the class name written in the parcel.
         */
        public static class AnswersId implements Parcelable {
            /**
             * A : 答案
             * B : 答案
             * C : 答案
             * D : 答案
             */

            private String A;
            private String B;
            private String C;
            private String D;

            public String getA() {
                return A;
            }

            public void setA(String a) {
                A = a;
            }

            public String getB() {
                return B;
            }

            public void setB(String b) {
                B = b;
            }

            public String getC() {
                return C;
            }

            public void setC(String c) {
                C = c;
            }

            public String getD() {
                return D;
            }

            public void setD(String d) {
                D = d;
            }

            public AnswersId() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes A, B, C, D in that order, and the Parcel constructor below reads them
                // back in the same order.
                dest.writeString(this.A);
                dest.writeString(this.B);
                dest.writeString(this.C);
                dest.writeString(this.D);
            }

            protected AnswersId(Parcel in) {
                this.A = in.readString();
                this.B = in.readString();
                this.C = in.readString();
                this.D = in.readString();
            }

            public static final Creator<AnswersId> CREATOR = new Creator<AnswersId>() {
                @Override
                public AnswersId createFromParcel(Parcel source) {
                    return new AnswersId(source);
                }

                @Override
                public AnswersId[] newArray(int size) {
                    return new AnswersId[size];
                }
            };
        }

        /**
         * Holds the strings keyed A to D, as in the JSON sample. Any key missing from the source
         * stays null.
         */
        public static class AnswersBean implements Parcelable {
            /**
             * A : 答案
             * B : 答案
             * C : 答案
             * D : 答案
             */

            private String A;
            private String B;
            private String C;
            private String D;

            public String getA() {
                return A;
            }

            public void setA(String a) {
                A = a;
            }

            public String getB() {
                return B;
            }

            public void setB(String b) {
                B = b;
            }

            public String getC() {
                return C;
            }

            public void setC(String c) {
                C = c;
            }

            public String getD() {
                return D;
            }

            public void setD(String d) {
                D = d;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes A, B, C, D in that order. Changing the order here without changing the
                // Parcel constructor swaps the values.
                dest.writeString(this.A);
                dest.writeString(this.B);
                dest.writeString(this.C);
                dest.writeString(this.D);
            }

            public AnswersBean() {
            }

            protected AnswersBean(Parcel in) {
                this.A = in.readString();
                this.B = in.readString();
                this.C = in.readString();
                this.D = in.readString();
            }

            /**
             * The framework uses this to rebuild AnswersBean from readParcelable, relying on the
             * constructor above.
             */
            public static final Creator<AnswersBean> CREATOR = new Creator<AnswersBean>() {
                @Override
                public AnswersBean createFromParcel(Parcel source) {
                    return new AnswersBean(source);
                }

                @Override
                public AnswersBean[] newArray(int size) {
                    return new AnswersBean[size];
                }
            };
        }
    }
}
