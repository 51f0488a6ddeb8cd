package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement of the base of every EJS view element. A property value is the name of a variable of
 * the control (bound: applied now and whenever the variable changes), {@code %target.method()%}
 * (evaluated now and on every update), {@code "text"} (the text inside the quotes) or a constant.
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> bindings = new HashMap<>();
  private final Map<String, String> calls = new HashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  /** The Swing component or drawable of this element. */
  public abstract Object getObject();

  /** The component that a parent holds. */
  public Component getComponent() { return (Component) getObject(); }

  public ControlElement setProperty(String property, String value) {
    if (property.toLowerCase().contains("action") || property.equals("onExit")) {
      actions.put(property, value);
    } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      calls.put(property, value.substring(1, value.length() - 1));
      set(property, control.invoke(calls.get(property)));
    } else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      set(property, value.substring(1, value.length() - 1));
    } else if (control.hasVariable(value)) {
      bindings.put(property, value);
      set(property, control.value(value));
    } else {
      set(property, value);
    }
    return this;
  }

  private void set(String property, Object value) {
    if (property.equals("position")) position = (String) value;
    else if (property.equals("parent")) control.getElement((String) value).addChild(this, position);
    else apply(property, value);
  }

  /** Adds a child element; position is a BorderLayout place such as "south", or null. */
  protected void addChild(ControlElement child, String position) {
    String constraint = position == null ? null
        : Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase();
    ((Container) getComponent()).add(child.getComponent(), constraint);
  }

  /** Applies one property; subclasses handle their own and hand the common ones on to here. */
  protected void apply(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "size":
        double[] size = numbers(value);
        component.setPreferredSize(null);
        Dimension preferred = component.getPreferredSize();
        component.setPreferredSize(new Dimension(size[0] > 0 ? (int) size[0] : preferred.width,
            size[1] > 0 ? (int) size[1] : preferred.height));
        break;
      case "background": component.setBackground(color(value)); break;
      case "foreground": component.setForeground(color(value)); break;
      case "visible": component.setVisible(bool(value)); break;
      default: // a property with no effect in this replacement
    }
  }

  void variableChanged(String variable, Object value) {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      if (binding.getValue().equals(variable)) set(binding.getKey(), value);
    }
  }

  /** Evaluates the property calls again and repaints. */
  void refresh() {
    for (Map.Entry<String, String> call : calls.entrySet()) set(call.getKey(), control.invoke(call.getValue()));
    if (getObject() instanceof Component) ((Component) getObject()).repaint();
  }

  /** Called after the control's reset. */
  protected void controlReset() { }

  /** The user changed the property: writes the variable bound to it and runs its listeners. */
  protected void write(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null && control.updatesSimulation()) control.userChanged(variable, value);
  }

  /** After a user's change: runs the named actions, then the second action. */
  protected void act(String... names) {
    if (!control.updatesSimulation()) return;
    for (String name : names) runAction(name);
    runAction("_ejs_SecondAction_");
  }

  protected void runAction(String name) {
    if (actions.containsKey(name)) control.invoke(actions.get(name));
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static double[] numbers(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToDouble(Double::parseDouble).toArray();
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A Color, "r,g,b" or "r,g,b,a", or the name of a java.awt.Color constant such as DARKGRAY. */
  protected static Color color(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    if (Character.isDigit(text.charAt(0))) {
      double[] c = numbers(text);
      return new Color((int) c[0], (int) c[1], (int) c[2], c.length > 3 ? (int) c[3] : 255);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    throw new IllegalArgumentException("Unknown color: " + text);
  }
}
