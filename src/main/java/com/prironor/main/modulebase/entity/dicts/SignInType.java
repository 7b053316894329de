/*
 * Holds the codes for sign-in outcomes and three result labels as plain string constants, with no
 * logic of its own.
 */
package com.prironor.main.modulebase.entity.dicts;

public class SignInType {

    //正常签收
    public static final String SIGN_IN_NORMAL = "13401";
    //异常签收
    public static final String SIGN_IN_EXCEPTION = "13402";
    //货到
    public static final String SIGN_IN_HD = "10602";

    public static final String SIGN_RESULT_SUCCESS ="success";

    public static final String SIGN_RESULT_MORE ="more";

    public static final String SIGN_RESULT_SERIES ="series";

}
