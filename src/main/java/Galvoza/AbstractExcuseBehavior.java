/*
 * Builds the state machine for the side that answers the questioning and later gives up a phone
 * for a knife, leaving the effects and the knife check to subclass hooks. Starting from
 * SendingMail, each of four transitions fires on a channel event. replyAction leads into
 * StopMailing, rejectingAction into BeInTrouble, and denyingAction into BeInDanger. Only when the
 * guard sees a knife do receivingKnifeAction and then throwingPhoneAction lead back to
 * SendingMail. The ChannelEvent class is looked up by name once and kept in a static cache.
 */
package Galvoza;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Action;
import org.boxed_economy.besp.model.fmfw.behavior.CompositeState;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.behavior.GuardCondition;
import org.boxed_economy.besp.model.fmfw.behavior.State;
import org.boxed_economy.besp.model.fmfw.behavior.StateMachineFactory;
import org.boxed_economy.besp.model.fmfw.behavior.Transition;

public abstract class AbstractExcuseBehavior extends AbstractBehavior {
   /**
    * Cache of the ChannelEvent class, filled on first use; no TimeEvent is cached because every
    * transition here, after the initial one, reacts to channel events.
    */
   static Class channelEventClass;

   protected void initializeStateMachine() {
      //
      // Declaring the state variables
      //
      StateMachineFactory context = getStateMachine();
      final State sm_initialState = context
            .createInitialState();
      // The four states form a single loop; SendingMail is both the first state entered and the
      // one the knife exchange returns to.
      final CompositeState sm_SendingMail =
            context.createCompositeState("SendingMail");
      final CompositeState sm_StopMailing =
            context.createCompositeState("StopMailing");
      final CompositeState sm_BeInTrouble =
            context.createCompositeState("BeInTrouble");
      final CompositeState sm_BeInDanger =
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
      final GuardCondition sm_isKnifeGoods =
            new GuardCondition() {
               public boolean isMatched(Event event) {
                  return AbstractExcuseBehavior.this.isKnifeGoods(event);
               }
            };

      //
      // Declaring the transitions
      //
      final Transition sm_transitionStopMailingToBeInTrouble =
            context.createTransition();
      // Gets only a source and target below, with no event, guard or action: the plain step from
      // the initial state into SendingMail.
      final Transition sm_transitionInitialstateToSendingMail =
            context.createTransition();
      final Transition sm_transitionBeInDangerToSendingMail =
            context.createTransition();
      final Transition sm_transitionBeInTroubleToBeInDanger =
            context.createTransition();
      final Transition sm_transitionSendingMailToStopMailing =
            context.createTransition();

      //
      // Building the state machine
      //
      setInitialState(sm_initialState);
      addState(sm_SendingMail);
      addState(sm_StopMailing);
      addState(sm_BeInTrouble);
      addState(sm_BeInDanger);
      Class class1;
      // ChannelEvent is resolved by name only while the cache is null, and each later block of the
      // same shape just reads the cache. A missing class is rethrown as NoClassDefFoundError, so
      // setup stops with an Error.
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
      sm_transitionStopMailingToBeInTrouble.setEvent(//
            class1);
      // rejectingAction runs on the channel event received in StopMailing, the second message of a
      // round.
      sm_transitionStopMailingToBeInTrouble //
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
      sm_transitionBeInDangerToSendingMail.setEvent(//
            class1);
      // One transition carries the guard and two actions, added with receivingKnifeAction first
      // and throwingPhoneAction second.
      sm_transitionBeInDangerToSendingMail //
            .setGuardCondition(sm_isKnifeGoods);
      sm_transitionBeInDangerToSendingMail //
            .addAction(sm_receivingKnifeAction);
      sm_transitionBeInDangerToSendingMail //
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
      sm_transitionBeInTroubleToBeInDanger.setEvent(//
            class1);
      // denyingAction moves the machine into BeInDanger, which only a knife lets it leave.
      sm_transitionBeInTroubleToBeInDanger //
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
      // The round's first step: the channel event received while in SendingMail triggers
      // replyAction.
      sm_transitionSendingMailToStopMailing.setEvent(//
            class1);
      sm_transitionSendingMailToStopMailing //
            .addAction(sm_replyAction);
      // Together these wirings close the loop SendingMail, StopMailing, BeInTrouble, BeInDanger
      // and back to SendingMail.
      sm_transitionStopMailingToBeInTrouble.setSourceState(sm_StopMailing);
      sm_transitionStopMailingToBeInTrouble.setTargetState(sm_BeInTrouble);
      sm_transitionInitialstateToSendingMail //
            .setSourceState(sm_initialState);
      sm_transitionInitialstateToSendingMail //
            .setTargetState(sm_SendingMail);
      sm_transitionBeInDangerToSendingMail //
            .setSourceState(sm_BeInDanger);
      sm_transitionBeInDangerToSendingMail //
            .setTargetState(sm_SendingMail);
      sm_transitionBeInTroubleToBeInDanger.setSourceState(sm_BeInTrouble);
      sm_transitionBeInTroubleToBeInDanger.setTargetState(sm_BeInDanger);
      sm_transitionSendingMailToStopMailing //
            .setSourceState(sm_SendingMail);
      sm_transitionSendingMailToStopMailing //
            .setTargetState(sm_StopMailing);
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
