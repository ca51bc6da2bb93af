package Galvoza;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Action;
import org.boxed_economy.besp.model.fmfw.behavior.CompositeState;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.behavior.GuardCondition;
import org.boxed_economy.besp.model.fmfw.behavior.State;
import org.boxed_economy.besp.model.fmfw.behavior.StateMachineFactory;
import org.boxed_economy.besp.model.fmfw.behavior.Transition;

/**
 * Responding side, where every step is driven by a channel event. Cycle: SendingMail, StopMailing,
 * BeInTrouble, BeInDanger, back to SendingMail. Only the last step is guarded, by isKnifeGoods.
 */
public abstract class AbstractExcuseBehavior extends AbstractBehavior {
   /**
    * This cache is separate from AbstractDemandBehavior's field of the same name, so each class
    * loads and keeps its own copy.
    */
   static Class channelEventClass;

   protected void initializeStateMachine() {
      //
      // Declaring the state variables
      //
      StateMachineFactory context = getStateMachine();
      final State sm_initialState = context
            .createInitialState();
      // Variable names differ from state names. sm_returnReplyToBoyAction is "SendingMail",
      // sm_doubtingAction is "StopMailing", sm_sulkyState is "BeInTrouble" and sm_whiningAction is
      // "BeInDanger". Here sm_doubtingAction is a state, not an Action.
      final CompositeState sm_returnReplyToBoyAction =
            context.createCompositeState("SendingMail");
      final CompositeState sm_doubtingAction =
            context.createCompositeState("StopMailing");
      final CompositeState sm_sulkyState =
            context.createCompositeState("BeInTrouble");
      final CompositeState sm_whiningAction =
            context.createCompositeState("BeInDanger");

      //
      // Declaring the auxiliary behavior functions
      //
      final Action sm_replyAction =
            new Action() {
               public void doAction() {
                  AbstractExcuseBehavior.this.replyAction();
               }

               public String toString() {
                  return "replyAction";
               }
            };
      final Action sm_denyingAction =
            new Action() {
               public void doAction() {
                  AbstractExcuseBehavior.this.denyingAction();
               }

               public String toString() {
                  return "denyingAction";
               }
            };
      final Action sm_throwingPhoneAction =
            new Action() {
               public void doAction() {
                  AbstractExcuseBehavior.this.throwingPhoneAction();
               }

               public String toString() {
                  return "throwingPhoneAction";
               }
            };
      final Action sm_receivingKnifeAction =
            new Action() {
               public void doAction() {
                  AbstractExcuseBehavior.this.receivingKnifeAction();
               }

               public String toString() {
                  return "receivingKnifeAction";
               }
            };
      final Action sm_rejectingAction =
            new Action() {
               public void doAction() {
                  AbstractExcuseBehavior.this.rejectingAction();
               }

               public String toString() {
                  return "rejectingAction";
               }
            };

      //
      // Declaring the guards
      //
      final GuardCondition sm_iskniffGoods =
            new GuardCondition() {
               // The transition from BeInDanger back to SendingMail carries this guard, so it
               // depends on isKnifeGoods returning true.
               public boolean isMatched(Event event) {
                  return AbstractExcuseBehavior.this.isKnifeGoods(event);
               }
            };

      //
      // Declaring the transitions
      //
      final Transition sm_transitionDoubtingActionToSulkyState =
            context.createTransition();
      final Transition sm_transitionInitialstateToReturnReplyToBoyAction =
            context.createTransition();
      final Transition sm_transitionWhiningActionToReturnReplyToBoyAction =
            context.createTransition();
      final Transition sm_transitionSulkyStateToWhiningAction =
            context.createTransition();
      final Transition sm_transitionReturnReplyToBoyActionToDoubtingAction =
            context.createTransition();

      //
      // Building the state machine
      //
      setInitialState(sm_initialState);
      addState(sm_returnReplyToBoyAction);
      addState(sm_doubtingAction);
      addState(sm_sulkyState);
      addState(sm_whiningAction);
      Class class1;
      // Lazy load as in AbstractDemandBehavior: the first call fills the cache, and a missing
      // class becomes NoClassDefFoundError.
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      sm_transitionDoubtingActionToSulkyState.setEvent(//
            class1);
      sm_transitionDoubtingActionToSulkyState //
            .addAction(sm_rejectingAction);
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      sm_transitionWhiningActionToReturnReplyToBoyAction.setEvent(//
            class1);
      // This transition gets a guard and two actions, added in this order: receivingKnifeAction,
      // then throwingPhoneAction.
      sm_transitionWhiningActionToReturnReplyToBoyAction //
            .setGuardCondition(sm_iskniffGoods);
      sm_transitionWhiningActionToReturnReplyToBoyAction //
            .addAction(sm_receivingKnifeAction);
      sm_transitionWhiningActionToReturnReplyToBoyAction //
            .addAction(sm_throwingPhoneAction);
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      sm_transitionSulkyStateToWhiningAction.setEvent(//
            class1);
      sm_transitionSulkyStateToWhiningAction //
            .addAction(sm_denyingAction);
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      sm_transitionReturnReplyToBoyActionToDoubtingAction.setEvent(//
            class1);
      sm_transitionReturnReplyToBoyActionToDoubtingAction //
            .addAction(sm_replyAction);
      // Wiring goes by the variables, so read it with the state-name mapping above.
      sm_transitionDoubtingActionToSulkyState.setSourceState(sm_doubtingAction);
      sm_transitionDoubtingActionToSulkyState.setTargetState(sm_sulkyState);
      // No event, guard or action is set on the transition out of the initial state.
      sm_transitionInitialstateToReturnReplyToBoyAction //
            .setSourceState(sm_initialState);
      sm_transitionInitialstateToReturnReplyToBoyAction //
            .setTargetState(sm_returnReplyToBoyAction);
      sm_transitionWhiningActionToReturnReplyToBoyAction //
            .setSourceState(sm_whiningAction);
      sm_transitionWhiningActionToReturnReplyToBoyAction //
            .setTargetState(sm_returnReplyToBoyAction);
      sm_transitionSulkyStateToWhiningAction.setSourceState(sm_sulkyState);
      sm_transitionSulkyStateToWhiningAction.setTargetState(sm_whiningAction);
      sm_transitionReturnReplyToBoyActionToDoubtingAction //
            .setSourceState(sm_returnReplyToBoyAction);
      sm_transitionReturnReplyToBoyActionToDoubtingAction //
            .setTargetState(sm_doubtingAction);
   }

   /**
    * 友達だと言い訳する。
    * 
    */
   protected abstract void replyAction();

   /**
    * 謝る。
    * 
    */
   protected abstract void denyingAction();

   /**
    * 携帯投げる。
    */
   protected abstract void throwingPhoneAction();

   /**
    * 包丁受け取る。
    * 
    */
   protected abstract void receivingKnifeAction();

   /**
    * 携帯を見せるのを拒む。
    */
   protected abstract void rejectingAction();

   /**
    * 相手が包丁もってくるかどうか。
    */
   protected abstract boolean isKnifeGoods(Event event);

}
