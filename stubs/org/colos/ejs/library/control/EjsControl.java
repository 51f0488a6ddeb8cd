package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Replacement of the EJS control, written from this project's calls: it holds the named variables
 * of a view and its named elements, applies each variable to the element properties bound to it,
 * and runs action texts such as {@code _model.drag()} or {@code apply("x")} on its targets.
 */
public class EjsControl {
  /** An action text: an optional target name, a method, and an optional quoted text argument. */
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen;

  private final Object defaultTarget;
  private final String replaceName;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true, hasBeenReset;
  private URL userCodebase;

  /** A stored value of a variable. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  /**
   * The simulation is the target of action texts with no target name. The window element named
   * replaceName opens no window of its own: its content is placed by whoever asked for it.
   */
  public EjsControl(Object simulation, String replaceName, Frame replaceFrame) {
    defaultTarget = simulation;
    this.replaceName = replaceName;
  }

  /** Windows open on that screen where it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void initialize() { }
  /** While false, a change that the user makes in a control fires nothing. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public URL getUserCodebase() { return userCodebase; }
  /** The elements' menu is not offered here. */
  public void addElementsMenuEntries() { }
  public boolean hasBeenReset() { return hasBeenReset; }

  /** Stores the value and applies it to every element property bound to that variable. */
  public void setValue(String name, Object value) {
    values.put(name, value);
    for (ControlElement element : elements.values()) element.variableChanged(name, value);
  }

  public Value getValue(String name) { return new Value(values.get(name)); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public String getString(String name) { return (String) values.get(name); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  boolean hasVariable(String name) { return values.containsKey(name); }
  Object value(String name) { return values.get(name); }
  boolean updatesSimulation() { return updateSimulation; }

  /** The action runs whenever a control changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }

  /** The view writes its model's values here. */
  public void propagateValues() { }

  /** The view stops writing a variable that a control is editing. */
  public void blockVariable(String variable) { }

  /** A control changed the variable: stores it and runs the variable's listeners. */
  void userChanged(String variable, Object value) {
    blockVariable(variable);
    setValue(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    hasBeenReset = true;
    update();
    for (ControlElement element : elements.values()) element.controlReset();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(replaceName)) ((ControlFrame) element).detach();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; for a window, its content pane. */
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  /** Runs an action text and returns what the method returned. */
  Object invoke(String action) {
    Matcher m = ACTION.matcher(action.trim());
    if (!m.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = m.group(1) == null ? defaultTarget : targets.get(m.group(1));
    try {
      if (m.group(3) == null) return target.getClass().getMethod(m.group(2)).invoke(target);
      return target.getClass().getMethod(m.group(2), String.class).invoke(target, m.group(3));
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot run " + action, e);
    }
  }
}
