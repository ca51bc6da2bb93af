/*
 * Builds a two-state loop with no actions or guards. After the initial state the machine enters
 * ReadingMail, and each TimeEvent moves it to the other state: ReadingMail to SendingMail, then
 * SendingMail back to ReadingMail. The TimeEvent class is looked up by name on first use and
 * cached in a static field. With no Action attached and no abstract hook declared, the machine
 * only tracks which of the two states the behavior is in.
 */
package Galvoza;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.CompositeState;
import org.boxed_economy.besp.model.fmfw.behavior.State;
import org.boxed_economy.besp.model.fmfw.behavior.StateMachineFactory;
import org.boxed_economy.besp.model.fmfw.behavior.Transition;

public abstract class AbstractMailingBehavior extends AbstractBehavior {
   /**
    * Static cache for TimeEvent, shared by every instance and null until the first
    * initializeStateMachine call fills it.
    */
   static Class timeEventClass;

   protected void initializeStateMachine() {
      //
      // Declaring the state variables
      //
      StateMachineFactory context = getStateMachine();
      final State sm_initialState =
            context.createInitialState();
      final CompositeState sm_readingMailState =
            context.createCompositeState("ReadingMail");
      final CompositeState sm_sendingMailState =
            context.createCompositeState("SendingMail");

      //
      // Declaring the transitions
      //
      final Transition sm_transitionInitialstateToReadingMailState =
            context.createTransition();
      final Transition sm_transitionReadingMailStateToSendingMailState =
            context.createTransition();
      final Transition sm_transitionSendingMailStateToReadingMailState =
            context.createTransition();

      //
      // Building the state machine
      //
      setInitialState(sm_initialState);
      addState(sm_readingMailState);
      addState(sm_sendingMailState);
      Class class1;
      // A missing TimeEvent class becomes NoClassDefFoundError; the second identical block below
      // just reuses the cached value.
      if (timeEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.TimeEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         timeEventClass = class1;
      } else {
         class1 //
         = timeEventClass;
      }
      sm_transitionReadingMailStateToSendingMailState.setEvent(//
            class1);
      if (timeEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.TimeEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         timeEventClass = class1;
      } else {
         class1 //
         = timeEventClass;
      }
      sm_transitionSendingMailStateToReadingMailState.setEvent(//
            class1);
      sm_transitionInitialstateToReadingMailState.setSourceState(//
            sm_initialState);
      sm_transitionInitialstateToReadingMailState.setTargetState(//
            sm_readingMailState);
      sm_transitionReadingMailStateToSendingMailState.setSourceState(//
            sm_readingMailState);
      sm_transitionReadingMailStateToSendingMailState.setTargetState(//
            sm_sendingMailState);
      sm_transitionSendingMailStateToReadingMailState.setSourceState(//
            sm_sendingMailState);
      sm_transitionSendingMailStateToReadingMailState.setTargetState(//
            sm_readingMailState);
   }

}
