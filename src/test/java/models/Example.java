/*
 * Prints a nested tuple and a list record, then a copy of the list record with one more element
 * beside the unchanged original, and then the message of a build that is refused.
 */
package models;

import calritix.TuplePerText;
import calritix.TuplePerText__payload;
import calritix.TuplePerText__payload__Address;
import calritix.TuplePerText__payload__Address__PostCode;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import obretia.WithList;

/** Builds a few objects, copies one with a change and shows a validation failure. README names the command that runs it. */
public class Example {
    public static void main(String[] args) {
        TuplePerText text = TuplePerText.builder().setPayload(TuplePerText__payload.builder().setName("Ann")
                .setAddress(TuplePerText__payload__Address.builder().setLine1("1 High Street")
                        .setPostCode(TuplePerText__payload__Address__PostCode.builder().setRegion("SW1").setLocation("1AA").build())
                        .build()).build()).build();
        WithList numbers = WithList.builder().setStrVal("numbers").addListVal(1).addListVal(2).build();
        System.out.println(text);
        System.out.println(numbers);

        // The copy's builder adds 3 while the original keeps [1, 2], as the printout shows.
        WithList.WithListBuilder copy = numbers.toBuilder();
        System.out.println("copied with a change: " + copy.addListVal(3).build() + ", original: " + numbers);

        try {
            // The default config validates on build, and an empty ListVal falls outside its
            // permitted size, so this build throws.
            WithList.builder().setStrVal("empty").addAllListVal(java.util.List.of()).build();
        } catch (AlfaRuntimeException e) {
            System.out.println("refused: " + e.getMessage());
        }
    }
}
